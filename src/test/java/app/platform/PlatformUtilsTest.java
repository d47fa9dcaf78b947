/*
 * Calls the PlatformUtils companion helpers group by group, with inputs shaped like those their
 * callers pass. The groups are styled view attributes and drawables, work-database converters,
 * focus search, translation, context menus, node emission, channel maps, deep equality,
 * transport-stream PCR parsing, precondition messages, collection and string utilities, and small
 * adapters. Small local helpers (next, weight, record, packet, message) build data or repeat a
 * caller's loop. Native graphics mode lets the drawable checks read real pixels. Static state
 * touched includes the font scale, the emitted-node list and EntryRecord.threshold.
 */
package app.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;
import app.alextran.immich.R;
import androidx.compose.ui.text.AnnotatedString;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import layout.LayoutNodeKt;
import layout.OverrideEmittable;
import media.ByteReader;
import menu.MenuComponent;
import menu.MenuSeparator;
import menubuilder.MenuBuilder;
import network.NetworkRequestHolder;
import network.NetworkRequests;
import node.TreeNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import provider.ProviderKeys;
import semantics.SemanticAction;
import semantics.SemanticActions;
import semantics.SemanticsEntry;
import semantics.SemanticsNode;
import text.EntryRecord;
import thumbnail.ThumbnailOptions;
import version.Version;
import widget.StyledAttributes;
import work.ContentUriTrigger;

/** The companion helpers of PlatformUtils, each called as its library calls it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformUtilsTest {
    /**
     * Short alias so that each call reads P.helper(...).
     */
    private static final PlatformUtils.Companion P = PlatformUtils.Companion;
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void viewResourcesComeFromStyledAttributes() {
        // As a view constructor reads them: a colour-list reference, a literal colour, a drawable reference.
        int[] attrs = {android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.background, android.R.attr.src};
        // android:src, index 3, is left unset to test the missing case.
        TypedArray array = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "@color/state_list_sample")
                .addAttribute(android.R.attr.textColorHint, "#FF00FF00")
                .addAttribute(android.R.attr.background, "@drawable/ic_launcher_foreground").build(), attrs);
        int[] pressed = {android.R.attr.state_pressed, android.R.attr.state_enabled};
        // Index 0 is a state-list reference, so the colour depends on the state set passed; the
        // next line reads the same list's default through the StyledAttributes overload.
        assertEquals(0xFF4250AF, P.getColorStateList(app, array, 0).getColorForState(pressed, 0));
        assertEquals(0xFF202124, P.getColorStateList(app, new StyledAttributes(array), 0).getDefaultColor());
        assertEquals(0xFF00FF00, P.getColorStateList(app, array, 1).getDefaultColor());
        // An unset attribute gives null from both helpers.
        assertNull(P.getColorStateList(app, array, 3));
        assertNull(P.getDrawable(app, array, 3));

        Bitmap oval = P.drawableToBitmap(P.getDrawable(app, array, 2));
        // The drawable is 48dp, so the bitmap's width follows density: at density 2 it is 96 and
        // the sampled centre is (48, 48).
        int size = Math.round(48 * app.getResources().getDisplayMetrics().density);
        assertEquals(size, oval.getWidth());
        assertEquals(0xFF4250AF, oval.getPixel(size / 2, size / 2));
        Bitmap tinted = P.drawableToBitmap(P.getTintedDrawable(app, R.drawable.ic_launcher_foreground, Color.RED));
        // The tint turns the centre red, and the next line shows a fresh load of the resource
        // keeps its own colour, so the tint did not leak into later loads.
        assertEquals(Color.RED, tinted.getPixel(size / 2, size / 2));
        assertEquals(0xFF4250AF, P.drawableToBitmap(app.getDrawable(R.drawable.ic_launcher_foreground)).getPixel(size / 2, size / 2));
        // A BitmapDrawable is unwrapped: its own bitmap comes back, not a copy.
        assertSame(oval, P.drawableToBitmap(new BitmapDrawable(app.getResources(), oval)));

        assertFalse(P.isFontScaleLarge(app));
        // A scale of 1.3 counts as large and 1 does not; the scale is put back to 1 after the
        // check.
        RuntimeEnvironment.setFontScale(1.3f);
        assertTrue(P.isFontScaleLarge(app));
        RuntimeEnvironment.setFontScale(1f);
    }

    @Test
    public void workColumnsConvertBothWays() {
        // Codes 0 to 5 round-trip for both enums; 6 is out of range for State, as checked below.
        for (int i = 0; i < 6; i++) {
            assertEquals(i, P.stateToInt(P.intToState(i)));
            assertEquals(i, P.networkTypeToInt(P.intToNetworkType(i)));
        }
        assertEquals(work.BackoffPolicy.LINEAR, P.intToBackoffPolicy(1));
        assertEquals(work.OutOfQuotaPolicy.DROP_WORK_REQUEST, P.intToOutOfQuotaPolicy(1));
        assertEquals("Could not convert 6 to State", assertThrows(IllegalArgumentException.class, () -> P.intToState(6)).getMessage());

        LinkedHashSet<ContentUriTrigger> triggers = new LinkedHashSet<>();
        triggers.add(new ContentUriTrigger(true, Uri.parse("content://media/external/images/media")));
        triggers.add(new ContentUriTrigger(false, Uri.parse("content://contacts/people")));
        // Comparing as lists checks order as well as content, so the byte form must keep the set's
        // insertion order and each trigger's boolean.
        assertEquals(new ArrayList<>(triggers), new ArrayList<>(P.byteArrayToSetOfTriggers(P.setOfTriggersToByteArray(triggers))));
        // An empty set gives no bytes, and no bytes read back as an empty set.
        assertEquals(0, P.setOfTriggersToByteArray(new LinkedHashSet<>()).length);
        assertTrue(P.byteArrayToSetOfTriggers(new byte[0]).isEmpty());

        NetworkRequest request = (NetworkRequest) NetworkRequests.build(new int[] {12, 11}, new int[] {1}).request;
        // The byte round trip keeps the request equal and its transport types; a holder with a
        // null request also comes back null.
        NetworkRequest back = (NetworkRequest) P.byteArrayToNetworkRequest(P.networkRequestToByteArray(new NetworkRequestHolder(request))).request;
        assertEquals(request, back);
        assertArrayEquals(new int[] {1}, back.getTransportTypes());
        assertNull(P.byteArrayToNetworkRequest(P.networkRequestToByteArray(new NetworkRequestHolder(null))).request);
    }

    /** FocusStrategy's search: the best candidate by beam, then by weighted distance. */
    private static Rect next(int direction, Rect source, Rect... rects) {
        // Keeps the first candidate. A later rect replaces it when it wins by beam, or when the
        // current best does not win by beam over it and its weight is lower. Equal weights keep
        // the earlier rect.
        Rect best = null;
        for (Rect rect : rects) {
            if (P.isCandidate(direction, source, rect) && (best == null || P.beamBeats(direction, source, rect, best)
                    || !P.beamBeats(direction, source, best, rect) && weight(direction, source, rect) < weight(direction, source, best))) {
                best = rect;
            }
        }
        return best;
    }

    private static long weight(int direction, Rect source, Rect rect) {
        long major = P.majorAxisDistance(direction, source, rect);
        long minor = P.minorAxisDistance(direction, source, rect);
        // Squared distances with the major axis weighted 13 times. Major 10 and minor 85 give 1300
        // + 7225 = 8525, while major 200 and minor 0 give 520000, so a near rect off to the side
        // can beat a far aligned one.
        return 13 * major * major + minor * minor;
    }

    @Test
    public void focusMovesToTheBestRectInEachDirection() {
        Rect source = new Rect(100, 100, 200, 200);
        // farInBeam's vertical span 120..180 lies inside the source's 100..200 and wholly to its
        // left; nearAboveLeft lies above and left, outside that span.
        Rect farInBeam = new Rect(0, 120, 40, 180);
        Rect nearAboveLeft = new Rect(60, 0, 90, 40);
        // Left: a rect in the beam wins over a nearer one outside it.
        assertSame(farInBeam, next(View.FOCUS_LEFT, source, nearAboveLeft, farInBeam));
        // Down: a rect in the beam but farther than the other's far edge loses on distance.
        Rect farBelow = new Rect(120, 400, 180, 450);
        // farBelow shares the source's horizontal span; nearBelowRight starts 10 past the source's
        // bottom and right edges.
        Rect nearBelowRight = new Rect(210, 210, 260, 260);
        assertSame(nearBelowRight, next(View.FOCUS_DOWN, source, farBelow, nearBelowRight));
        assertSame(nearAboveLeft, next(View.FOCUS_UP, source, farBelow, nearAboveLeft));
        // Right: farInBeam and nearAboveLeft end left of x = 100, and farBelow sits under the
        // source within x 120..180, so next returns null.
        assertNull(next(View.FOCUS_RIGHT, source, farInBeam, nearAboveLeft, farBelow));
        assertThrows(IllegalArgumentException.class, () -> P.isCandidate(View.FOCUS_FORWARD, source, farBelow));
    }

    @Test
    public void translatedTextIsSubstitutedIntoItsNode() {
        List<AnnotatedString> substituted = new ArrayList<>();
        SemanticsEntry entry = new SemanticsEntry();
        entry.node = new SemanticsNode();
        entry.node.config.props.put(SemanticActions.setTextSubstitution, new SemanticAction((Function1<AnnotatedString, Boolean>) text -> substituted.add(text)));
        SparseArray<Object> nodes = new SparseArray<>();
        nodes.put(7, entry);
        LongSparseArray<ViewTranslationResponse> responses = new LongSparseArray<>();
        // Responses come for ids 3 and 7, but only 7 has a node, so id 3 must be passed over
        // without error.
        for (long id : new long[] {3, 7}) {
            responses.put(id, new ViewTranslationResponse.Builder(new View(app).getAutofillId())
                    .setValue("android:text", new TranslationResponseValue.Builder(0).setText("hola " + id).build()).build());
        }
        P.onTranslationResponses(() -> nodes, responses);
        assertEquals(1, substituted.size());
        assertEquals("hola 7", substituted.get(0).getText());
    }

    @Test
    public void contextMenuKeepsAcceptedItemsBetweenSingleSeparators() {
        MenuComponent a = new MenuComponent() { }, b = new MenuComponent() { }, c = new MenuComponent() { };
        MenuComponent sep = MenuSeparator.INSTANCE;
        TreeNode root = new TreeNode();
        // The root's provider only filters, dropping b; the field's provider adds the items. The
        // result shows both providers applied when collecting from field.
        root.provided.put(ProviderKeys.menuKey, (Function1<MenuBuilder, Unit>) builder -> {
            builder.addFilter(item -> item != b);
            return Unit.INSTANCE;
        });
        TreeNode field = new TreeNode();
        field.parent = root;
        field.provided.put(ProviderKeys.menuKey, (Function1<MenuBuilder, Unit>) builder -> {
            // After b is removed, the items are sep, a, sep, sep, sep, c, sep. Dropping the
            // leading and trailing separators and collapsing the run leaves a, sep, c.
            for (MenuComponent item : new MenuComponent[] {sep, a, sep, sep, b, sep, c, sep}) {
                builder.components.add(item);
            }
            return Unit.INSTANCE;
        });
        assertEquals(List.of(a, sep, c), P.collectMenuData(field).components);
    }

    @Test
    public void overrideNodeIsEmittedWithItsSettings() {
        ui.NodeModifier type = new ui.NodeModifier() { };
        // emitted is a static list, so it is cleared first to make index 0 this call's node.
        LayoutNodeKt.emitted.clear();
        P.OverrideNode(type, 1, 0);
        OverrideEmittable node = (OverrideEmittable) LayoutNodeKt.emitted.get(0);
        assertSame(type, node.type);
        assertEquals(1, node.attributeOverride.value);
        assertEquals(0, node.defaultOverride.value);
    }

    @Test
    public void thumbnailOptionsComeFromTheChannelMap() {
        Map<String, Object> sent = new HashMap<>(Map.of("width", 64, "height", 48, "format", 0, "quality", 90, "frame", 1500));
        // The map goes through p8.l's encode and decode first, so the helper sees the value types
        // that arrive over the channel.
        ThumbnailOptions jpeg = P.thumbnailOptionsFromMap((Map<?, ?>) p8.l.INSTANCE.decodeMessage(p8.l.INSTANCE.encodeMessage(sent)));
        // frame comes back as the long 1500L, and format 0 maps to JPEG.
        assertEquals(List.of(64, 48, Bitmap.CompressFormat.JPEG, 90, 1500L), List.of(jpeg.width, jpeg.height, jpeg.format, jpeg.quality, jpeg.frame));
        sent.put("format", 1);
        assertEquals(Bitmap.CompressFormat.PNG, P.thumbnailOptionsFromMap(sent).format);
        sent.remove("quality");
        // quality has no default: without the key the call throws NullPointerException.
        assertThrows(NullPointerException.class, () -> P.thumbnailOptionsFromMap(sent));
    }

    private static Map<Object, Object> record(double zero, float nan) {
        Map<Object, Object> map = new HashMap<>();
        // The key is an int array and the values nest byte and double arrays inside a list.
        // Equality has to compare arrays by content at every level, including keys that are
        // separate array instances.
        map.put(new int[] {1, 2}, Arrays.asList(new byte[] {3}, new double[] {zero, Double.NaN}));
        map.put("f", new float[] {nan, 1.5f});
        map.put("d", zero);
        return map;
    }

    @Test
    public void deepEqualityComparesContentsAndHashesAlike() {
        Map<Object, Object> a = record(0.0, Float.NaN), b = record(-0.0, Float.NaN);
        // a holds 0.0 and b holds -0.0 in both the double array and "d", with NaN in both. These
        // helpers treat them as equal and hash them alike, though Double.equals tells the two
        // zeros apart.
        assertTrue(P.deepEquals(a, b));
        assertEquals(P.deepHashCode(a), P.deepHashCode(b));
        assertFalse(P.deepEquals(a, record(0.0, 2f)));
        // Changing only the plain "d" value is enough to break equality.
        b.put("d", 1.0);
        assertFalse(P.deepEquals(a, b));
    }

    /**
     * Builds one 188-byte MPEG transport stream packet with an adaptation field. The PCR bytes are
     * always written, and only the flags byte (0x10 is the PCR flag) says whether they count.
     */
    private static byte[] packet(int pid, boolean error, int flags, long pcrBase) {
        byte[] p = new byte[188];
        // 0x47 is the sync byte. Byte 1 holds the transport-error bit 0x80 and the top 5 bits of
        // the 13-bit PID; byte 2 holds its low 8 bits.
        p[0] = 0x47;
        p[1] = (byte) ((error ? 0x80 : 0) | pid >> 8);
        p[2] = (byte) pid;
        // 0x30 means an adaptation field followed by payload, with continuity counter 0. Length 7
        // covers the flags byte plus the 6 PCR bytes.
        p[3] = 0x30;
        p[4] = 7;
        p[5] = (byte) flags;
        for (int i = 0; i < 4; i++) {
            // Bytes 6 to 9 hold base bits 32 to 1; for example, 0x123456789 >> 25 is 0x91. Byte 10
            // puts bit 0 on top, then six reserved 1 bits (0x7e) and the zero high bit of the
            // 9-bit extension.
            p[6 + i] = (byte) (pcrBase >> (25 - 8 * i));
        }
        p[10] = (byte) ((pcrBase & 1) << 7 | 0x7e);
        // The low 8 extension bits; only the base is expected back.
        p[11] = 0x55;
        return p;
    }

    @Test
    public void pcrIsReadFromTheAdaptationField() {
        long base = 0x123456789L;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.writeBytes(packet(0x100, false, 0, 0));
        stream.writeBytes(packet(0x100, false, 0x10, base));
        ByteReader reader = new ByteReader(stream.toByteArray());
        // The stream holds a packet without a PCR at offset 0 and a PCR packet at 188; reading at
        // 188 with the matching PID returns the base.
        assertEquals(base, P.readPcrFromPacket(reader, 188, 0x100));
        // Long.MIN_VALUE + 1, the answer whenever no PCR is read.
        long unset = -9223372036854775807L;
        // Offset 0: the flags byte lacks the PCR bit.
        assertEquals(unset, P.readPcrFromPacket(reader, 0, 0x100));
        // PID 0x101 does not match the packets' 0x100.
        assertEquals(unset, P.readPcrFromPacket(reader, 188, 0x101));
        // The transport-error bit makes an otherwise valid PCR packet give nothing.
        assertEquals(unset, P.readPcrFromPacket(new ByteReader(packet(0x100, true, 0x10, base)), 0, 0x100));
        // The stream is 376 bytes, so offset 372 leaves only 4 bytes, not a whole packet.
        assertEquals(unset, P.readPcrFromPacket(reader, 372, 0x100));
    }

    private static String message(Class<? extends Throwable> type, org.junit.function.ThrowingRunnable call) {
        return assertThrows(type, call).getMessage();
    }

    @Test
    public void preconditionsNameTheBadArgument() {
        // Edge values that pass: index 2 of size 3, and the empty range 3..3 of size 3.
        P.checkElementIndex(2, 3);
        P.checkPositionIndexes(3, 3, 3);
        assertEquals("index (3) must be less than size (3)", message(IndexOutOfBoundsException.class, () -> P.checkElementIndex(3, 3)));
        assertEquals("index (-1) must not be negative", message(IndexOutOfBoundsException.class, () -> P.checkElementIndex(-1, 3)));
        // Index 0 would be valid for a positive size, so this case isolates the negative-size
        // check.
        assertEquals("negative size: -1", message(IllegalArgumentException.class, () -> P.checkElementIndex(0, -1)));
        assertEquals("end index (1) must not be less than start index (2)", message(IndexOutOfBoundsException.class, () -> P.checkPositionIndexes(2, 1, 3)));
        assertEquals("start index (-1) must not be negative", message(IndexOutOfBoundsException.class, () -> P.checkPositionIndexes(-1, 2, 3)));
        assertEquals("end index (4) must not be greater than size (3)", message(IndexOutOfBoundsException.class, () -> P.checkPositionIndexes(1, 4, 3)));
        assertEquals("n (-2) must be >= 0", message(IllegalArgumentException.class, () -> P.checkNonNegative(-2, "n")));
        P.checkRoundingUnnecessary(true);
        assertThrows(ArithmeticException.class, () -> P.checkRoundingUnnecessary(false));
        assertEquals("Index overflow has happened.", message(ArithmeticException.class, P::throwIndexOverflow));
    }

    @Test
    public void collectionAndStringHelpers() throws Exception {
        String[] elements = {"a", "b"};
        ArrayList<String> copy = P.newArrayList(elements), other = P.arrayListOf(elements);
        // Changing the source array afterwards leaves both lists unchanged, so both helpers copy
        // the elements.
        elements[0] = "z";
        assertEquals(List.of("a", "b"), copy);
        assertEquals(List.of("a", "b"), other);
        List<String> two = List.of("x", "y");
        // An immutable List.of is returned as it is, while a mutable list comes back read-only.
        assertSame(two, P.normalized(two));
        assertThrows(UnsupportedOperationException.class, () -> P.normalized(new ArrayList<>(List.of("x"))).add("y"));
        assertEquals(1, P.lastIndex(two));
        assertEquals(new kotlin.ranges.IntRange(0, 1), P.getIndices(two));
        ArrayList<Integer> sorted = new ArrayList<>(Arrays.asList(null, 1, 3, 5));
        // null sorts first, so it is found at 0. 5 is at index 3, and the missing 4 gives
        // -(insertion point 3) - 1 = -4.
        assertEquals(List.of(3, -4, 0), List.of(P.binarySearch(sorted, 5), P.binarySearch(sorted, 4), P.binarySearch(sorted, null)));

        // As joinToString appends its elements.
        StringBuilder joined = new StringBuilder();
        for (Object item : new Object[] {null, 'c', 7, "s"}) {
            P.appendValue(joined, item, null);
        }
        // With a transform, the value goes through it first, giving <7>.
        P.appendValue(joined, 7, value -> "<" + value + ">");
        assertEquals("nullc7s<7>", joined.toString());

        // As Room builds an IN query.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (id INTEGER, name TEXT)");
        db.execSQL("INSERT INTO t VALUES (1, 'one'), (2, 'two'), (3, 'three')");
        StringBuilder sql = new StringBuilder("SELECT name FROM t WHERE id IN (");
        // Appends two comma-separated ? placeholders, matching the two bind arguments.
        P.appendPlaceholders(2, sql);
        try (Cursor rows = db.rawQuery(sql.append(") ORDER BY id").toString(), new String[] {"3", "1"})) {
            assertEquals("SELECT name FROM t WHERE id IN (?,?) ORDER BY id", sql.toString());
            assertEquals(2, rows.getCount());
            // ORDER BY id puts id 1 first, whatever the bind order 3, 1.
            assertTrue(rows.moveToFirst());
            assertEquals("one", rows.getString(0));
        }

        byte[] data = new byte[20000];
        // Zeros up to offset 5000 and 9 after that, so a lost, repeated or reordered chunk would
        // show in the comparison.
        Arrays.fill(data, 5000, 20000, (byte) 9);
        assertArrayEquals(data, P.readBytes(new ByteArrayInputStream(data)));
        assertEquals(20000L, P.copyTo(new ByteArrayInputStream(data), new ByteArrayOutputStream()));
    }

    @Test
    public void smallAdapters() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("r", new Rect(1, 2, 3, 4));
        assertEquals(new Rect(1, 2, 3, 4), P.getParcelableCompat(bundle, "r", Rect.class));
        assertNull(P.getParcelableCompat(bundle, "missing", Rect.class));

        // major.minor.patch with an optional -description. A version with no description gets "",
        // and a two-part version gives null.
        Version version = P.parseVersion("1.22.3-beta");
        assertEquals(List.of(1, 22, 3, "beta"), List.of(version.major, version.minor, version.patch, version.description));
        assertEquals("", P.parseVersion("4.5.6").description);
        assertNull(P.parseVersion("1.2"));

        var nullable = P.nullableSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
        assertNull(Json.Default.decodeFromString(nullable, "null"));
        // Wrapping a serializer that is already nullable returns that same instance.
        assertSame(nullable, P.nullableSerializer(nullable));

        datastore.DataStoreDelegate store = P.dataStore("settings");
        assertEquals("settings", store.name);
        // The delegate keeps the given name and produces no migrations for the context.
        assertTrue(store.produceMigrations.invoke(app).isEmpty());

        // threshold is static and set before the calls. 7 and 5 are at or above it and 4 is below,
        // and the second argument is 1 or 0, so the four results cover each combination.
        EntryRecord.threshold = new EntryRecord(5);
        assertEquals(List.of(3, 1, 2, 0), List.of(P.flagsFor(new EntryRecord(7), 1), P.flagsFor(new EntryRecord(5), 0),
                P.flagsFor(new EntryRecord(4), 1), P.flagsFor(new EntryRecord(4), 0)));
    }
}
