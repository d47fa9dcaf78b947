/*
 * Exercises the many roles of PolymorphicHolder under Robolectric. Each test builds the holder
 * through a different constructor, drives the matching method, and checks the effect on platform
 * shadows, Android objects or the collaborators it was handed. The nested Result records every
 * reply a method-call handler sends, in order, so one list comparison checks a whole exchange.
 * Tests share only the Robolectric application, and each test creates its own holders.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.location.Location;
import android.media.AudioFormat;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import app.core2.EventWriter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.crypto.tink.internal.m_2;
import com.google.crypto.tink.internal.o_2;
import d4.b0_2;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioSystem;

@RunWith(RobolectricTestRunner.class)
public class PolymorphicHolderTest {
    /**
     * Context for the locks, share intents, files and views below, and the target of the
     * permission and activity shadows.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Records each callback as one list entry, in call order: a as "notImplemented", b as "code:
     * message" with the details dropped, and c as the value itself. A map value is copied into a
     * HashMap, so the entry keeps the map's contents at the time of the call and still compares
     * equal to a Map.of literal.
     */
    static final class Result implements N7.b_2 {
        final List<Object> calls = new ArrayList<>();

        public void a() {
            calls.add("notImplemented");
        }

        public void b(String code, String message, Object details) {
            calls.add(code + ": " + message);
        }

        public void c(Object value) {
            calls.add(value instanceof Map ? new HashMap<>((Map<?, ?>) value) : value);
        }
    }

    @Test
    public void wakeAndWifiLocksFollowThePlayer() {
        // Without WAKE_LOCK granted, the update leaves second null, so the lock is only created
        // once the permission exists.
        PolymorphicHolder wake = new PolymorphicHolder(app, 0, false);
        PolymorphicHolder.updateWakeLock(wake, true, true);
        assertNull(wake.second);
        shadowOf(app).grantPermissions("android.permission.WAKE_LOCK");
        // After the grant, the lock is created and kept in second under the tag checked next.
        PolymorphicHolder.updateWakeLock(wake, true, true);
        PowerManager.WakeLock lock = (PowerManager.WakeLock) wake.second;
        assertEquals("ExoPlayer:WakeLockManager", shadowOf(lock).getTag());
        // A repeated call with both flags true leaves the same lock held; a false second flag then
        // releases it.
        PolymorphicHolder.updateWakeLock(wake, true, true);
        assertTrue(lock.isHeld());
        PolymorphicHolder.updateWakeLock(wake, true, false);
        assertFalse(lock.isHeld());

        // The Wi-Fi lock follows the same pattern, but here a false first flag releases it, so
        // both flags must be true to hold either lock.
        PolymorphicHolder wifi = new PolymorphicHolder(app, 0, false);
        wifi.updateWifiLock(true, true);
        WifiManager.WifiLock wifiLock = (WifiManager.WifiLock) wifi.second;
        wifi.updateWifiLock(true, true);
        assertTrue(wifiLock.isHeld());
        wifi.updateWifiLock(false, true);
        assertFalse(wifiLock.isHeld());
    }

    @Test
    public void audioOffloadAsksTheAudioSystem() {
        R2.p_2 format = new R2.p_2();
        format.o = "audio/opus";
        format.G = 2;
        format.H = 48000;
        R2.d_2 attributes = new R2.d_2();
        // No direct-playback support is registered yet, so flag a of the result is false.
        PolymorphicHolder provider = new PolymorphicHolder(0, app, null);
        assertFalse(provider.getAudioOffloadSupport(format, attributes).a);
        AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(48000).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                .setEncoding(AudioFormat.ENCODING_OPUS).build();
        // Registers support level 3 for a stereo 48 kHz Opus format with the attributes' platform
        // form. The holder's query only finds it if it builds an equal AudioFormat from R2.p_2's
        // fields, after which the flags read true, true, false.
        ShadowAudioSystem.setDirectPlaybackSupport(audioFormat, attributes.a(), 3);
        c3.h_2 support = provider.getAudioOffloadSupport(format, attributes);
        assertEquals(Arrays.asList(true, true, false), Arrays.asList(support.a, support.b, support.c));
        // With G changed, the query returns the shared constant d rather than a fresh result.
        format.G = 9;
        assertSame(c3.h_2.d, provider.getAudioOffloadSupport(format, attributes));
    }

    @Test
    public void patWithTwoProgramsRegistersTwoSectionReaders() {
        V3.E_2 extractor = new V3.E_2();
        // The extractor's map g starts with one entry at key 0; the parse changes it to two
        // entries, one of them keyed 0x101.
        extractor.g.put(0, "PAT reader");
        PolymorphicHolder pat = new PolymorphicHolder(extractor);
        // programs 0 (network PID), 1 -> PID 0x100, 2 -> 0x101
        byte[] section = {0, (byte) 0xB0, 21, 0, 1, (byte) 0xC1, 0, 0, 0, 0, (byte) 0xE0, 0x10, 0, 1, (byte) 0xE1, 0, 0, 2, (byte) 0xE1, 1};
        // The same section is fed twice. The counter m ends at 2, not 4, so the identical second
        // copy adds no readers.
        for (int i = 0; i < 2; i++) {
            U2.t_2 data = new U2.t_2();
            data.K(section.length, section);
            pat.c(data);
        }
        assertEquals(2, extractor.g.size());
        assertEquals(2, extractor.m);
        assertEquals(0x101, ((J3.j_2) ((V3.C_2) extractor.g.get(0x101)).a).b);
        // With the first byte set to 2, a new copy of the section is parsed, but m stays at 2.
        section[0] = 2;
        U2.t_2 data = new U2.t_2();
        data.K(section.length, section);
        pat.c(data);
        assertEquals(2, extractor.m);
    }

    @Test
    public void psSeekerFindsThePackBeforeTheTarget() {
        // packs with SCRs of 1, 2 and 3 s, each with a PES packet
        byte[] stream = new byte[72];
        // Writes three 24-byte packs at offsets 0, 24 and 48, filling all 72 bytes. Each SCR is
        // 90000 × (i + 1), that is 1, 2 and 3 s on the 90 kHz clock, spread by the shifts into the
        // pack header bytes.
        for (int i = 0; i < 3; i++) {
            long scr = 90000L * (i + 1);
            byte[] pack = {0, 0, 1, (byte) 0xBA, (byte) (0x44 | (scr >> 27 & 0x38) | (scr >> 28 & 3)), (byte) (scr >> 20),
                    (byte) ((scr >> 12 & 0xF8) | 4 | (scr >> 13 & 3)), (byte) (scr >> 5), (byte) ((scr & 0x1F) << 3 | 4), 1, 0, 0, 3,
                    (byte) 0xF8, 0, 0, 1, (byte) 0xE0, 0, 4, 9, 9, 9, 9};
            System.arraycopy(pack, 0, stream, i * 24, 24);
        }
        // The input reports position 0 and a length of 72. Every read copies from the start of the
        // stream whatever the requested offset, so the seeker sees the whole buffer from byte 0.
        o3.o_2 input = new o3.o_2() {
            public long getPosition() {
                return 0;
            }

            public long i() {
                return stream.length;
            }

            public void r(byte[] target, int offset, int length) {
                System.arraycopy(stream, 0, target, offset, length);
            }
        };
        PolymorphicHolder seeker = new PolymorphicHolder(new U2.E_2());
        List<String> results = new ArrayList<>();
        for (long targetUs : new long[]{500_000, 2_500_000, 10_000_000}) {
            // A target of 0.5 s lies before every pack and gives type -1 with the first SCR,
            // 1000000 µs, at position 0. A target of 10 s lies after the last pack and gives type
            // -2 with 3000000 µs at the end, 72. A target of 2.5 s lies between packs and gives
            // type 0 with an unset time and position 28.
            o3.h_2 result = seeker.h(input, targetUs);
            results.add(result.a + " " + result.b + " " + result.c);
            // m() is called after each search, before the next target is tried.
            seeker.m();
        }
        assertEquals(Arrays.asList("1000000 -1 0", "-9223372036854775807 0 28", "3000000 -2 72"), results);
    }

    /**
     * The text is prefixed with two junk bytes, and offset 2 with a length of length − 2 is
     * passed. A correct parse therefore shows that the parser honours the offset. Each emitted
     * value's cue list a is gathered into one list.
     */
    private static List<U3.c_2> parseVtt(String text) {
        List<U3.c_2> cues = new ArrayList<>();
        byte[] bytes = ("xx" + text).getBytes(StandardCharsets.UTF_8);
        new PolymorphicHolder(0).n(bytes, 2, bytes.length - 2, new L3.i_2(), value -> cues.addAll(((A7.a_2) value).a));
        return cues;
    }

    @Test
    public void webVttWithTwoCuesGivesTwoStyledCues() {
        // The input has a header, a NOTE, a STYLE block, a cue with an id, a cue with hours and a
        // setting, and a block whose timing line is malformed. Only the two valid cues come out.
        List<U3.c_2> cues = parseVtt("WEBVTT\n\nNOTE two cues\n\nSTYLE\n::cue(.yellow) { color: yellow; font-size: 50%; }\n"
                + "::cue { background-color: blue }\n\n1\n00:00.000 --> 00:01.500\nHello &amp;\nworld\n\n"
                + "00:01:02.000 --> 00:01:03.250 align:start\n<c.yellow>Bye</c> now\n\nxx --> 00:05.000\nskipped\n");
        // Timestamps are converted to microseconds: 00:01.500 gives 1500000, 00:01:02.000 gives
        // 62000000 and 00:01:03.250 gives 63250000. The &amp; entity comes out as "&".
        assertEquals(2, cues.size());
        assertEquals("Hello &\nworld 0 1500000", cues.get(0).a + " " + cues.get(0).b + " " + cues.get(0).c);
        Spanned bye = (Spanned) cues.get(1).a;
        assertEquals("Bye now 62000000 63250000", bye + " " + cues.get(1).b + " " + cues.get(1).c);
        // The .yellow class colours only "Bye", so its span ends at 3. The bare ::cue rule puts a
        // blue background over the whole cue, including "now" at 4–7.
        ForegroundColorSpan yellow = bye.getSpans(0, 7, ForegroundColorSpan.class)[0];
        assertEquals(Color.YELLOW, yellow.getForegroundColor());
        assertEquals(3, bye.getSpanEnd(yellow));
        assertEquals(Color.BLUE, bye.getSpans(4, 7, BackgroundColorSpan.class)[0].getBackgroundColor());

        // A STYLE block after a cue is rejected with IllegalArgumentException, and so is a file
        // without the WEBVTT header.
        assertThrows(IllegalArgumentException.class, () -> parseVtt("WEBVTT\n\n00:00.000 --> 00:01.000\na\n\nSTYLE\n::cue { color: red }\n"));
        assertThrows(IllegalArgumentException.class, () -> parseVtt("NOT VTT\n"));
    }

    @Test
    public void shareStartsTheChooserAndKeepsTheResult() {
        W7.b_2 manager = new W7.b_2();
        // manager.y holds the result of the share that is still pending; it is answered only when
        // the chooser finishes or another share arrives.
        PolymorphicHolder handler = new PolymorphicHolder(new L2.b_2(app), manager);
        Result first = new Result();
        // The chooser intent wraps the send intent, which carries the text and subject. The result
        // is parked in the manager and gets no reply yet.
        handler.onMethodCall(new p8.m_2("share", Map.of("text", "look", "subject", "trip")), first);
        Intent sent = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("look trip", sent.getStringExtra(Intent.EXTRA_TEXT) + " " + sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertSame(first, manager.y);
        assertTrue(first.calls.isEmpty());

        Result second = new Result();
        // A second share while the first is pending answers the first with a success value of the
        // unavailable code. The second, which has no text, fails with a "Share failed" error, and
        // the parked result is cleared.
        handler.onMethodCall(new p8.m_2("share", Map.of()), second);
        assertEquals(Arrays.asList("dev.fluttercommunity.plus/share/unavailable"), first.calls);
        assertTrue(second.calls.get(0).toString().startsWith("Share failed"));
        assertNull(manager.y);

        Result third = new Result();
        // Unknown method names are answered with notImplemented. A non-map argument throws
        // IllegalArgumentException out of onMethodCall instead of being sent as an error reply.
        handler.onMethodCall(new p8.m_2("other", Map.of()), third);
        assertEquals(Arrays.asList("notImplemented"), third.calls);
        assertThrows(IllegalArgumentException.class, () -> handler.onMethodCall(new p8.m_2("share", "text"), new Result()));
    }

    @Test
    public void shareFilesSendsContentUrisOfCopiesInTheShareCache() throws Exception {
        File photo = new File(app.getFilesDir(), "a.jpg");
        File clip = new File(app.getFilesDir(), "b.mp4");
        Files.write(photo.toPath(), new byte[] {1, 2});
        Files.write(clip.toPath(), new byte[] {3});
        PolymorphicHolder handler = new PolymorphicHolder(new L2.b_2(app), new W7.b_2());
        Result result = new Result();
        handler.onMethodCall(new p8.m_2("shareFiles", Map.of("paths", Arrays.asList(photo.getPath(), clip.getPath()),
                "mimeTypes", Arrays.asList("image/jpeg", "video/mp4"), "text", "look")), result);
        Intent sent = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        List<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(Intent.ACTION_SEND_MULTIPLE, "*/*", "look", "content", app.getPackageName() + ".flutter.share_provider"),
                Arrays.asList(sent.getAction(), sent.getType(), sent.getStringExtra(Intent.EXTRA_TEXT), uris.get(1).getScheme(), uris.get(1).getAuthority()));
        assertEquals("b.mp4", uris.get(1).getLastPathSegment());
        // The files are copied into cache/share_plus, and the 2-byte photo keeps both of its bytes
        // there.
        assertEquals(2, Files.readAllBytes(new File(app.getCacheDir(), "share_plus/a.jpg").toPath()).length);

        // A single path gives ACTION_SEND with that file's own MIME type and a single EXTRA_STREAM
        // URI.
        handler.onMethodCall(new p8.m_2("shareFiles", Map.of("paths", Arrays.asList(photo.getPath()), "mimeTypes", Arrays.asList("image/jpeg"))), result);
        sent = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Arrays.asList(Intent.ACTION_SEND, "image/jpeg", "a.jpg"), Arrays.asList(sent.getAction(), sent.getType(),
                ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment()));

        // A path that does not exist is answered with an error whose recorded text starts "Share
        // failed: ".
        handler.onMethodCall(new p8.m_2("shareFiles", Map.of("paths", Arrays.asList("/missing/c.png"))), result);
        assertTrue(result.calls.get(result.calls.size() - 1).toString().startsWith("Share failed: "));
    }

    @Test
    public void eventStreamAndLastLocation() {
        // Holder 24 keeps a list of queued events in getFirst. Attaching a sink with o flushes
        // them to the sink in order and empties the queue.
        PolymorphicHolder queued = new PolymorphicHolder(24);
        ((List<Object>) queued.getFirst()).addAll(Arrays.asList(Map.of("n", 1), Map.of("n", 2)));
        List<Object> events = new ArrayList<>();
        p8.g_2 sink = events::add;
        queued.o(null, sink);
        assertEquals(Arrays.asList(Map.of("n", 1), Map.of("n", 2)), events);
        assertTrue(((List<?>) queued.getFirst()).isEmpty());
        queued.onCancel();
        assertNull(queued.second);
        // Holder 23 keeps the attached sink itself in getFirst, and onCancel clears it.
        PolymorphicHolder live = new PolymorphicHolder(23, null, null);
        live.o(null, sink);
        assertSame(sink, live.getFirst());
        live.onCancel();
        assertNull(live.getFirst());

        Result result = new Result();
        PolymorphicHolder callback = new PolymorphicHolder(6, new HashMap<>(), result);
        Location location = new Location("fused");
        location.setLatitude(48.1);
        location.setLongitude(11.5);
        location.setAltitude(520);
        // A present location is answered with a map of latitude, longitude and altitude, the
        // altitude as the double 520.0. A null location gives LOCATION_UNAVAILABLE, and a failure
        // gives LOCATION_ENGINE_FAILURE with the exception message appended.
        callback.l(new M3.j_2(location));
        callback.l(new M3.j_2(null));
        callback.d(new IllegalStateException("off"));
        assertEquals(Arrays.asList(Map.of("latitude", 48.1, "longitude", 11.5, "altitude", 520.0),
                "LOCATION_UNAVAILABLE: Last location is not available", "LOCATION_ENGINE_FAILURE: Failed to get last location: off"), result.calls);
    }

    @Test
    public void sheetInsetsBecomePaddingAndMargins() {
        View view = new View(app);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
        view.setLayoutParams(params);
        // System-bar insets of 10, 20, 30, 40 are applied over this padding of 1, 2, 3, 4.
        view.setPadding(1, 2, 3, 4);
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        behavior.o = behavior.p = behavior.q = behavior.s = behavior.t = behavior.u = true;
        // The listener returns the same insets object it was given, so consumption is left to the
        // caller.
        PolymorphicHolder listener = new PolymorphicHolder(0, new EventWriter(0, behavior, true), new V2.j_2(1, 3, 4));
        N1.C0_2 insets = new N1.C0_2(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(10, 20, 30, 40))
                .setInsets(WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 50)).build());
        assertSame(insets, listener.a(view, insets));
        // Left, right and bottom padding add the insets (1 + 10, 3 + 30, 4 + 40), while the top
        // padding stays at 2.
        assertEquals(Arrays.asList(11, 2, 33, 44), Arrays.asList(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
        // The left, top and right system-bar insets also become the margins.
        assertEquals(Arrays.asList(10, 20, 30), Arrays.asList(params.leftMargin, params.topMargin, params.rightMargin));
        // The behavior receives 20 and 40 from the system bars and 50 from the bottom mandatory
        // gesture inset.
        assertEquals(Arrays.asList(20, 40, 50), Arrays.asList(behavior.w, behavior.v, behavior.m));
    }

    @Test
    public void editBatchesKeepAReversedSelection() {
        // The buffer starts as "hello" with the cursor at 5. The holder pairs it with a matching
        // d1.t_2 state.
        I3.i_2 buffer = new I3.i_2("hello", 5, 5, null);
        PolymorphicHolder processor = new PolymorphicHolder(0, new d1.t_2(new Y0.g_2("hello"), Y0.B_2.b(5, 5), null), buffer);
        d1.g_2 type = b -> {
            b.D = new I3.g_2("hello world");
            b.z = 11;
            b.A = 6;
        };
        // The command replaces the text and sets z = 11 and A = 6. The returned state keeps that
        // order as TextRange(11, 6), with the start after the end.
        d1.t_2 typed = processor.applyEditCommands(Arrays.asList(type));
        assertEquals("hello world", typed.a.a);
        assertEquals(Y0.B_2.b(11, 6), typed.b);
        d1.g_2 select = b -> {
            b.z = 6;
            b.A = 11;
        };
        // A batch that sets z = 6 and A = 11 still returns TextRange(11, 6).
        assertEquals(Y0.B_2.b(11, 6), processor.applyEditCommands(Arrays.asList(select)).b);
        d1.g_2 bad = b -> {
            throw new IndexOutOfBoundsException();
        };
        // A command that throws is rethrown as a RuntimeException. Its message shows the buffer
        // state, with length 11, no composition and selection (6, 11), then lists the batch and
        // marks the failing command with " > ".
        RuntimeException e = assertThrows(RuntimeException.class, () -> processor.applyEditCommands(Arrays.asList(select, bad)));
        assertTrue(e.getMessage().contains("(length=11, composition=null, selection=TextRange(6, 11)):\n   "));
        assertTrue(e.getMessage().endsWith("\n > " + bad));
    }

    @Test
    public void wordBoundariesSkipWhitespace() {
        String text = "hello  world";
        // In "hello  world", "hello" covers 0–4, two spaces take 5–6 and "world" covers 7–11, for
        // a length of 12.
        PolymorphicHolder words = new PolymorphicHolder(0, text, new I3.g_2(text));
        // Every non-negative answer is a word edge (0, 5, 7 or 12) and never a space index. -1
        // comes back where no edge lies in the asked direction.
        assertEquals(Arrays.asList(7, -1, 5, 12, 5, -1, 7, 0, -1),
                Arrays.asList(words.e(0), words.e(7), words.k(0), words.k(5), words.g(12), words.g(5), words.j(12), words.j(7), words.j(0)));
    }

    @Test
    public void spanLookupShiftsPositionsAndFullSpanItems() {
        PolymorphicHolder lookup = new PolymorphicHolder(0, null, null);
        // Asking for 3 slots allocates 11, and every new slot starts at -1.
        lookup.ensureSize(3);
        int[] spans = (int[]) lookup.getFirst();
        assertEquals(11, spans.length);
        spans[2] = 1;
        spans[6] = 0;
        b0_2 a = new b0_2();
        a.y = 2;
        b0_2 b = new b0_2();
        b.y = 6;
        lookup.second = new ArrayList<>(Arrays.asList(a, b));
        // Inserting 3 at position 2 moves entries from 2 upward by 3: 1 goes to index 5, 0 goes to
        // index 9 and index 2 becomes -1. Both listed items shift the same way, a.y 2 → 5 and b.y
        // 6 → 9.
        lookup.shiftForInsert(2, 3);
        assertEquals(Arrays.asList(-1, 1, 0, 5, 9), Arrays.asList(spans[2], spans[5], spans[9], a.y, b.y));
        // Growing to 30 reallocates to 44 slots, keeps the shifted values and fills the new tail
        // with -1.
        lookup.ensureSize(30);
        spans = (int[]) lookup.getFirst();
        assertEquals(Arrays.asList(44, 1, 0, -1), Arrays.asList(spans.length, spans[5], spans[9], spans[43]));
        // Removing 3 at position 4 clears 4–6, so the entry at 5 is gone and 9 moves down to 6.
        // Item a at 5 falls inside the range and is dropped from the list, while b moves from 9 to
        // 6.
        lookup.shiftForRemoval(4, 3);
        assertEquals(Arrays.asList(b), lookup.second);
        assertEquals(Arrays.asList(-1, 0, 6), Arrays.asList(spans[5], spans[6], b.y));
        // The reset refills the same array with -1 and drops the item list.
        lookup.reset();
        assertEquals(-1, spans[6]);
        assertNull(lookup.second);
    }

    @Test
    public void cryptoRegistryTakesEqualObjectsOnlyOnce() throws GeneralSecurityException {
        o_2 registry = new o_2();
        PolymorphicHolder builder = new PolymorphicHolder(registry);
        m_2 constructor = new m_2(String.class);
        // Registering the same object again is accepted. A different object for the same class
        // throws GeneralSecurityException, as does a different wrapper for Integer, and null
        // throws NullPointerException.
        builder.registerPrimitiveConstructor(constructor);
        builder.registerPrimitiveConstructor(constructor);
        assertThrows(GeneralSecurityException.class, () -> builder.registerPrimitiveConstructor(new m_2(String.class)));
        v7.m_2 wrapper = () -> Integer.class;
        builder.registerPrimitiveWrapper(wrapper);
        builder.registerPrimitiveWrapper(wrapper);
        assertThrows(GeneralSecurityException.class, () -> builder.registerPrimitiveWrapper(() -> Integer.class));
        assertThrows(NullPointerException.class, () -> builder.registerPrimitiveWrapper(null));
        // Each kind is stored once in the builder's own maps, and the registry passed in stays
        // empty.
        assertEquals(Arrays.asList(1, 1, 0), Arrays.asList(((Map<?, ?>) builder.getFirst()).size(), ((Map<?, ?>) builder.second).size(), registry.a.size()));
    }

    @Test
    public void mapStopsInterleaveKeysAndValues() {
        Z9.g_2 literal = Z9.g_2.d("b");
        // Pairs flatten to key, value, key, value. Plain values are wrapped in new Z9.g_2 objects,
        // while a value that already is one is placed as the same instance.
        Z9.g_2[] stops = PolymorphicHolder.flattenPairs(new PolymorphicHolder(0, "a", 1), new PolymorphicHolder(0, literal, 2.5));
        assertEquals(Arrays.asList("a", 1, 2.5), Arrays.asList(stops[0].a, stops[1].a, stops[3].a));
        assertSame(literal, stops[2]);
    }
}
