/*
 * Exercises SessionHelper, PluginHandler and three task classes, most built from a number together
 * with the objects they act on, and asserts what each variant does. The areas covered are binder
 * calls, listener release, location source choice, cipher lookup, profile-install reporting,
 * auth-tab intents, adapter lookup, file channels, audio errors, callbacks, shortcuts and event
 * dispatch. The binder tests share one in-process service: sent installs a reader, runs the call,
 * and returns what the service recorded. Callbacks elsewhere append to got, which starts empty in
 * every test because JUnit makes a new instance per test.
 */
package app.auth.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.Bitmap;
import android.os.*;
import app.completion.Completion;
import app.net.wrappers.*;
import app.network.PluginHandler;
import com.google.android.gms.common.api.Status;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import positioning.PlatformSource;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> got = new ArrayList<>();

    /**
     * enforceInterface throws when a call carries another token, so each proxy used below must
     * write this one first.
     */
    static final String IDS = "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService";
    private final List<Object> read = new ArrayList<>();
    /**
     * Installed by sent before each call; decides which parcel fields are read and recorded after
     * the code.
     */
    private Function<Parcel, List<Object>> reader;
    /** Plays the service: checks the token, records the code and what reader reads. */
    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(IDS);
            read.add(code);
            read.addAll(reader.apply(data));
            // Each transaction reports no exception and writes nothing more, so every caller sees
            // success.
            reply.writeNoException();
            return true;
        }
    };

    /**
     * Clears the previous record first; the returned list is the shared field itself, so it is
     * only valid until the next sent.
     */
    List<Object> sent(Runnable call, Function<Parcel, List<Object>> reader) {
        read.clear();
        this.reader = reader;
        call.run();
        return read;
    }

    @Test
    public void signInStoreIsSharedAndClears() {
        // The stored options value is not valid JSON, and clearing still empties the whole file.
        var prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
        prefs.edit().putString("defaultGoogleSignInAccount", "ann").putString("googleSignInOptions:ann", "{bad").commit();
        var helper = SessionHelper.getInstance(context);
        // getInstance hands back the same helper for a wrapped context.
        assertSame(helper, SessionHelper.getInstance(new ContextWrapper(context)));
        helper.clearPreferences();
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void binderCallsSendTheirArgumentsToTheService() throws Exception {
        var done = new Completion();
        // The anonymous client's j() returns a proxy over the in-process service; each client
        // below follows the same shape.
        var ids = new credentials.CredentialClient() {
            public Object j() { return new credentials.CredentialServiceProxy(service, "-"); }
        };
        // After the token it reads the callback binder (checked by its completion), an int, the
        // string the request's writeToParcel wrote, and another int.
        Function<Parcel, List<Object>> credential = p -> Arrays.asList(((credentials.CredentialCallback) p.readStrongBinder()).completion,
                p.readInt(), p.readString(), p.readInt());
        // SessionHelper with 1 sends transaction code 6, PluginHandler with 0 sends code 1, and
        // both hand the same completion through the callback.
        assertEquals(Arrays.asList(6, done, 1, "passkey", 1), sent(() -> new SessionHelper(1, new requests.CredentialRequest() {
            public int describeContents() { return 0; }
            public void writeToParcel(Parcel dest, int flags) { dest.writeString("passkey"); }
        }).accept(ids, done), credential));
        assertEquals(Arrays.asList(1, done, 1, "get", 1), sent(() -> new PluginHandler(0, new com.google.android.gms.identitycredentials.GetCredentialRequest() {
            public int describeContents() { return 0; }
            public void writeToParcel(Parcel dest, int flags) { dest.writeString("get"); }
        }).accept(ids, done), credential));

        // SessionHelper with 2 sends code 2 and writes the request's argument string right after
        // the callback, with no int before it.
        var request = new remote.FetchRequest();
        request.argument = "token-7";
        assertEquals(Arrays.asList(2, done, "token-7"), sent(() -> new SessionHelper(2, request).accept(new remote.FetchClient() {
            public Object j() { return new CredentialBinder(service, IDS, 0); }
        }, done), p -> Arrays.asList(((remote.FetchCallback) p.readStrongBinder()).completion, p.readString())));
        // PluginHandler with 2 also sends code 1, through another client and callback type.
        assertEquals(Arrays.asList(1, done, 1, "opts"), sent(() -> new PluginHandler(2, new app.options.RequestOptions() {
            public int describeContents() { return 0; }
            public void writeToParcel(Parcel dest, int flags) { dest.writeString("opts"); }
        }).accept(new app.ipc.RemoteClient() {
            public Object j() { return new CredentialBinder(service, IDS, 0); }
        }, done), p -> Arrays.asList(((app.ipc.ResultCallback) p.readStrongBinder()).completion, p.readInt(), p.readString())));

        // This reader reads four fields, so the record holds the code followed by those four.
        var status = sent(() -> new PluginHandler(7, new app.requests.ServiceRequest() {
            public int describeContents() { return 0; }
            public void writeToParcel(Parcel dest, int flags) { dest.writeString("req"); }
        }).accept(new app.remote.ServiceClient() {
            public Object j() { return new app.remote.ServiceStub(service, IDS); }
        }, done), p -> Arrays.asList(p.readInt(), p.readString(), p.readStrongBinder(), p.readString()));
        // Index 3 holds the callback binder; it is taken out and replaced with null so the list
        // compares equal: code 63, 1, "req", then nothing for the last string.
        var answer = (StatusCallback) status.set(3, null);
        assertEquals(Arrays.asList(63, 1, "req", null, null), status);
        var ok = new Status(0, null);
        // Success completes done with the very Status object passed in.
        answer.onSuccess(ok);
        assertSame(ok, done.get());
        var failed = new Completion();
        // Failure completes the future exceptionally: get throws ExecutionException whose cause
        // carries the status message "failed".
        new app.remote.StatusCallback(0, failed).onFailure(new Status(8, "failed"));
        assertEquals("failed", assertThrows(ExecutionException.class, failed::get).getCause().getMessage());
    }

    @Test
    public void releaseClearsThePendingFlagAndNotifiesTheHeldKey() {
        var state = new app.state.ListenerState();
        var holder = new app.holders.Holder();
        var key = holder.value = new app.tasks.ListenerKey();
        state.pending = true;
        state.holder = holder;
        state.notifier = (app.remote.ListenerNotifier) (k, code) -> got.add(Arrays.asList(k, code));
        var host = new app.remote.ListenerHost();
        host.state = state;
        // The first release clears pending and notifies the held key with 2441; after the holder
        // is emptied the second release notifies nothing, so got holds one entry.
        new PluginHandler(7, host).release(null);
        assertFalse(state.pending);
        holder.value = null;
        new PluginHandler(7, host).release(null);
        assertEquals(Arrays.asList(Arrays.asList(key, 2441)), got);
    }

    @Test
    public void locationAvailabilityAndSourceChoice() {
        var availability = new com.google.android.gms.location.LocationAvailability();
        // A null number still passes the availability object to the listener unchanged.
        new SessionHelper(null, availability).deliverAvailability((listeners.AvailabilityListener) got::add);
        assertEquals(Arrays.asList(availability), got);

        var settings = new positioning.SourceSettings();
        var chooser = new SessionHelper(9, settings);
        // With no Play services package installed, the chooser builds a platform source in mode 1.
        assertEquals(1, ((PlatformSource) chooser.createProvider(context).source).mode);
        var gms = new android.content.pm.PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Once a package named com.google.android.gms is installed, the same chooser returns a
        // holder of the context instead.
        shadowOf(context.getPackageManager()).installPackage(gms);
        assertSame(context, ((common.ValueHolder) chooser.createProvider(context).source).value);
        // With kind set to 1 it returns to the platform source, now in mode 0, even though the
        // package is installed.
        settings.kind = 1;
        assertEquals(0, ((PlatformSource) chooser.createProvider(context).source).mode);
    }

    @Test
    public void cipherComesFromTheFirstPreferredProviderThatWorks() throws Exception {
        // Records each provider asked for and refuses any whose name starts with Gms, forcing the
        // helper on to the next one.
        var source = new SessionHelper(9, (app.crypto.CipherProvider) (transformation, provider) -> {
            got.add(provider == null ? "default" : provider.getName());
            if (provider != null && provider.getName().startsWith("Gms")) {
                throw new NoSuchAlgorithmException(transformation);
            }
            return Cipher.getInstance(transformation);
        });
        // With neither named provider registered, only the default lookup (null provider) is
        // tried.
        assertEquals("AES/GCM/NoPadding", ((Cipher) source.getCipher("AES/GCM/NoPadding")).getAlgorithm());
        Security.addProvider(new Provider("GmsCore_OpenSSL", "1", "") { });
        Security.addProvider(new Provider("AndroidOpenSSL", "1", "") { });
        try {
            // The second lookup skips the default and tries GmsCore_OpenSSL, which refuses, then
            // AndroidOpenSSL, which succeeds; got ends with those three entries.
            assertEquals("AES/CBC/NoPadding", ((Cipher) source.getCipher("AES/CBC/NoPadding")).getAlgorithm());
        } finally {
            // Security providers are JVM-wide, so they are removed even when the assertion fails.
            Security.removeProvider("GmsCore_OpenSSL");
            Security.removeProvider("AndroidOpenSSL");
        }
        assertEquals(Arrays.asList("default", "GmsCore_OpenSSL", "AndroidOpenSSL"), got);
    }

    @Test
    public void profileInstallResultsAreLoggedAndReturnedToTheBroadcaster() {
        String action = "androidx.profileinstaller.action.INSTALL_PROFILE";
        // Each received code is reported through SessionHelper with 9, together with an
        // IOException for the log.
        context.registerReceiver(new androidx.profileinstaller.ProfileInstallReceiver() {
            public void onReceive(Context c, Intent intent) {
                new SessionHelper(9, this).reportResult(intent.getIntExtra("code", 0), new java.io.IOException("disk full"));
            }
        }, new IntentFilter(action), Context.RECEIVER_EXPORTED);
        // An ordered broadcast lets the final receiver read the result code set along the way; 1,
        // 7 and 9 each come back as sent.
        for (int code : new int[] {1, 7, 9}) {
            context.sendOrderedBroadcast(new Intent(action).putExtra("code", code), null, new BroadcastReceiver() {
                public void onReceive(Context c, Intent i) { got.add(getResultCode()); }
            }, null, 0, null, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        new SessionHelper(9, null).logCompressedDiagnostic();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ProfileInstaller")) {
            got.add(item.type + " " + item.msg + (item.throwable == null ? "" : " " + item.throwable.getMessage()));
        }
        // Log entries read as priority, message and cause; 3 is DEBUG and 6 is ERROR. Code 1 logs
        // success at debug, 7 an I/O error with the exception message, 9 an empty debug line, and
        // the diagnostic call adds the compressed-profile line.
        assertEquals(Arrays.asList(1, 7, 9, "3 RESULT_INSTALL_SUCCESS", "6 RESULT_IO_EXCEPTION disk full", "3 ",
                "3 DIAGNOSTIC_PROFILE_IS_COMPRESSED"), got);
    }

    @Test
    public void authTabIntentAndPermissionReplies() {
        var record = new app.records.ExtendedRecord();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        record.data = intent;
        record.options = new Bundle();
        var tab = new SessionHelper(3, record);
        // The intent reached through the launcher is the record's own object, so the extras
        // checked next were put on it in place.
        var launcher = (common.ValueHolder) tab.enableEphemeral().buildLauncher();
        assertSame(intent, ((com.google.android.material.datepicker.h_2) launcher.value).value);
        assertTrue(intent.getBooleanExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", false));
        assertTrue(intent.getBooleanExtra("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", false));
        assertTrue(intent.hasExtra("android.support.customtabs.extra.SESSION"));
        // Without options, buildLauncher throws NullPointerException.
        record.options = null;
        assertThrows(NullPointerException.class, tab::buildLauncher);

        channel.PermissionResult result = new channel.PermissionResult() {
            public void success(Object value) { got.add(value); }
            public void error(String code, String message, Object details) { got.add(code); }
        };
        // setEnabled(true) answers success with true; reportPermissionInProgress answers an error
        // with the code permissionRequestInProgress.
        new SessionHelper(9, result).setEnabled(true);
        new SessionHelper(9, result).reportPermissionInProgress();
        assertEquals(Arrays.asList(true, "permissionRequestInProgress"), got);
    }

    @Test
    public void adapterLookupFileChannelAndAudioSinkErrors() throws Exception {
        var adapters = new SessionHelper(7);
        var numbers = new adapters.Adapter() { };
        for (Class type : new Class[] {Number.class, Integer.class}) {
            var entry = new registry.AdapterEntry();
            entry.targetClass = type;
            entry.adapter = type == Number.class ? numbers : new adapters.Adapter() { };
            ((List) adapters.value).add(entry);
        }
        // With the Number entry listed before the Integer entry, a lookup for Integer returns the
        // Number adapter; String matches neither and gives null.
        assertSame(numbers, adapters.getAdapterFor(Integer.class));
        assertNull(adapters.getAdapterFor(String.class));

        var file = java.io.File.createTempFile("channel", ".bin");
        java.nio.file.Files.write(file.toPath(), new byte[] {4, 5, 6});
        // The channel reads from the descriptor's file: its 3 bytes fit into the 8-byte buffer.
        var channel = new SessionHelper(9, ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).openChannel();
        assertEquals(3, channel.read(java.nio.ByteBuffer.allocate(8)));
        channel.close();

        var renderer = new audio.AudioRenderer();
        renderer.eventDispatcher = new audio.EventDispatcher();
        renderer.eventDispatcher.listener = got::add;
        var error = new IllegalStateException("underrun");
        // With no handler set, the error is logged but never reaches the listener. With the
        // main-looper handler set, it is posted and arrives only once the looper runs, and both
        // calls log.
        new SessionHelper(9, renderer).onAudioSinkError(error);
        renderer.eventDispatcher.handler = new Handler(Looper.getMainLooper());
        new SessionHelper(9, renderer).onAudioSinkError(error);
        assertEquals(Arrays.asList(), got);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(error), got);
        assertEquals(2, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").size());
    }

    @Test
    public void callbackTaskKinds() {
        var holder = new holders.CallbackHolder() { public callbacks.ResultCallback callback() { return null; } };
        // With no callback on the holder, kind 1 runs and adds nothing.
        new CallbackTask(1, 1, holder).run();
        holder.callback = (app.ui.colors.ColorCallback) got::add;
        // Kind 1 passes the first number to the holder's colour callback.
        new CallbackTask(0xff0000, 1, holder).run();
        // Kind 3 passes the number to the int sink.
        new CallbackTask(3, 3, (events.IntEventSink) got::add).run();
        var calendar = new com.google.android.material.datepicker.k();
        calendar.A0 = new androidx.recyclerview.widget.RecyclerView();
        calendar.A0.K = new recycler.LayoutController() { public void smoothScrollTo(Object v, int at) { got.add(at); } };
        // Kind 2 scrolls the calendar's list to the number; once calendar.A0.U is true, the call
        // with 13 adds nothing.
        new CallbackTask(12, 2, calendar).run();
        calendar.A0.U = true;
        new CallbackTask(13, 2, calendar).run();
        var init = new init.InitListener() {
            public void onInitialized() { got.add("init"); }
            public void onFailed() { got.add("failed"); }
        };
        // Kind 1 on a listener list calls onInitialized, kind 2 onFailed.
        new CallbackTask(List.of(init), 1, null).run();
        new CallbackTask(List.of(init), 2, null).run();
        var host = new prompt.PromptHost();
        host.state = new prompt.PromptState();
        // Kind 9 stores the number in the prompt state's relay, which is then read into got.
        new CallbackTask(host, 9, "title").run();
        got.add(host.state.relay.value);
        assertEquals(Arrays.asList(0xff0000, 3, 12, "init", "failed", 9), got);
    }

    /**
     * One intent whose action is the id, the single category "share", and, when icon is given, an
     * IconCompat with its fields set directly.
     */
    static shortcuts.ShortcutEntry shortcut(String id, String label, Object icon) {
        var entry = new shortcuts.ShortcutEntry();
        entry.id = id;
        entry.label = label;
        entry.intents = new Intent[] {new Intent(id)};
        entry.categories = Set.of("share");
        if (icon != null) {
            entry.icon = new androidx.core.graphics.drawable.IconCompat();
            entry.icon.a = 1;
            entry.icon.b = icon;
        }
        return entry;
    }

    @Test
    public void shortcutTasksCallThenPostAndSaveIcons() throws Exception {
        var main = new Handler(Looper.getMainLooper());
        // The producer's value reaches the receiver through main; a producer that throws delivers
        // null instead.
        new ShortcutTask(main, (callbacks.Producer) () -> "made", (callbacks.Receiver) got::add, 1).run();
        new ShortcutTask(main, (callbacks.Producer) () -> { throw new Exception(); }, (callbacks.Receiver) got::add, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("made", null), got);

        var saver = new androidx.sharetarget.ShortcutInfoCompatSaverImpl();
        // The saver's fields are set by hand here instead of through its own setup.
        saver.d = Runnable::run;
        saver.e = Executors.newSingleThreadExecutor();
        saver.g = context.getCacheDir();
        var plain = shortcut("plain", "Plain", null);
        plain.categories = null;
        var done = new futures.ResultFuture();
        // Only shortcuts carrying the share category are saved: "plain" has its categories cleared
        // and is missing from the records.
        new ShortcutTask(saver, new ArrayList<>(List.of(shortcut("share", "Share", Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)), plain)), done, 4).run();
        done.get(5, TimeUnit.SECONDS);
        var record = (store.ShortcutRecord) saver.b.get("share");
        assertEquals(Set.of("share"), saver.b.keySet());
        // The saved record drops the icon from the shortcut and keeps the bitmap as a file that
        // decodes to width 3.
        assertNull(record.shortcut.icon);
        assertEquals(3, android.graphics.BitmapFactory.decodeFile(record.bitmapPath).getWidth());
        assertTrue(saver.c.isEmpty());
        // An empty label, and a null list given with a path, are each rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ShortcutTask(saver, new ArrayList<>(List.of(shortcut("x", "", null))), done, 4).run());
        assertThrows(IllegalArgumentException.class, () -> new ShortcutTask(saver, null, "/tmp/x.png", 5).run());
    }

    @Test
    public void dispatchTaskEventStreamTransitionEmojiAndActionModeKinds() {
        var bridge = new plugin.EventStreamBridge();
        bridge.eventPrefix = "resolve";
        // With no sink set this dispatch is dropped. Once a sink is set, kind 17 reports an error
        // whose code is the prefix plus "Error", with the id as message and the value as details:
        // "resolveError lost 4".
        new DispatchTask(bridge, "lost", (Object) 4, 17).run();
        bridge.sink = new messaging.EventReporter() {
            public void success(Object event) { got.add(event); }
            public void error(String code, String message, Object details) { got.add(code + " " + message + " " + details); }
        };
        new DispatchTask(bridge, "lost", (Object) 4, 17).run();
        // Kind 18 sends a map of the id plus, when a descriptor is given, a service name built
        // from the prefix "service.", giving "service.name"; with null the map has only the id.
        new DispatchTask(bridge, "svc1", (plugin.ServiceDescriptor) prefix -> prefix + "name", 18).run();
        new DispatchTask(bridge, "svc2", (Object) null, 18).run();
        assertEquals(Arrays.asList("resolveError lost 4", Map.of("id", "svc1", "service", "service.name"), Map.of("id", "svc2")), got);

        got.clear();
        var container = new android.widget.FrameLayout(context);
        var child = new android.view.View(context);
        container.addView(child);
        // The child is removed while its transition is pending; the controller sees no parent, so
        // the task has ended the transition before calling it.
        container.startViewTransition(child);
        container.removeView(child);
        var effect = new transitions.TransitionEffect();
        effect.operation = new transitions.TransitionEffect.Operation();
        effect.operation.controller = (transitions.EffectController) e -> got.add(child.getParent());
        new DispatchTask(container, child, effect, 99).run();
        assertEquals(Arrays.asList((Object) null), got);

        var font = new emojisetup.FontConfigTask();
        font.context = context;
        var pool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // With no font provider, the failure message goes to fail and the pool is shut down; index
        // 1 because got still holds the null from the transition check.
        new DispatchTask(font, new codec.IntListCodec() { public void fail(Throwable t) { got.add(t.getMessage()); } }, pool, 22).run();
        assertEquals("EmojiCompat font provider not available on this device.", got.get(1));
        assertTrue(pool.isShutdown());

        var host = new actionmode.ActionModeHost();
        host.view = new android.view.View(context);
        // Kind 3 closes the given session, whose "closed" lands at index 2 after the two earlier
        // entries.
        new DispatchTask(host, new actionmode.ActionModeSpec(), (actionmode.ActionModeSession) () -> got.add("closed"), 3).run();
        assertEquals("closed", got.get(2));
    }
}
