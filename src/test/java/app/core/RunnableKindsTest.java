/*
 * Exercises ActionRunnable, TaskRunnable and DispatchRunnable. Each is built from a leading
 * integer plus arguments, and the tests show that the integer picks the behaviour. Every test logs
 * calls in order to the shared list and compares the log with the expected sequence. The record
 * helper builds interface proxies that log each call, and Robolectric shadows supply the system
 * services. Some tests set static fields first, such as PlatformUtils.audioManager, the
 * SharedNetworkCallback fields and AudioTrackReleaser.pendingReleases, because the code under test
 * reads them.
 */
package app.core;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.telephony.TelephonyManager;
import app.holder.NetworkStateTracker;
import app.platform.PlatformUtils;
import app.ui.colors.ActionRunnable;
import constraints.SharedNetworkCallback;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;
import org.maplibre.android.storage.FileSource;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import ui.compat.DispatchRunnable;

@RunWith(RobolectricTestRunner.class)
public class RunnableKindsTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty log.
     */
    private final List<Object> seen = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Records each call as "method firstArgument". */
    private <T> T record(Class<T> type) {
        // A byte[] first argument is logged as text decoded with the default charset. A call with
        // no arguments logs the method name plus a trailing space, as in "onSuccess ". Every
        // proxied call returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            seen.add(method.getName() + " " + (args == null ? "" : args[0] instanceof byte[] ? new String((byte[]) args[0]) : args[0]));
            return null;
        }));
    }

    /**
     * Broadcasts and posted callbacks run only when the main looper is idled, so assertions that
     * depend on them come after this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectivityChangeReportsTheNetworkType() {
        // The inline executor runs the tracker's work on the calling thread, so
        // tracker.networkType is already updated when the loop asserts it.
        NetworkStateTracker tracker = new NetworkStateTracker(Runnable::run);
        // Every broadcast sent later in this test updates the tracker, which relies on this run.
        new ActionRunnable(13, tracker, app).run();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The display info only matters for the last case, where an LTE subtype has to report a
        // different type from plain mobile.
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(
                ShadowTelephonyManager.createTelephonyDisplayInfo(13, android.telephony.TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA));
        // Wi-Fi, mobile HSPA, no network, and LTE whose display info says 5G NSA.
        int[][] cases = {{1, 10, 2}, {0, 10, 4}, {-1, 0, 1}, {0, 13, 10}};
        // Each case holds a network type (or -1 for no active network), a subtype and the expected
        // tracker.networkType. A negative type installs null network info.
        for (int[] c : cases) {
            shadowOf(connectivity).setActiveNetworkInfo(c[0] < 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, c[0], c[1], true, NetworkInfo.State.CONNECTED));
            // The broadcast is only queued, so the following idle is what delivers it before the
            // assertion.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            assertEquals(c[2], tracker.networkType);
        }
    }

    @Test
    public void locksAreReleasedOnlyWhileFlagged() throws Exception {
        android.os.PowerManager.WakeLock wake = app.getSystemService(android.os.PowerManager.class).newWakeLock(1, "t");
        android.net.wifi.WifiManager.WifiLock wifi = app.getSystemService(android.net.wifi.WifiManager.class).createWifiLock(3, "t");
        wake.acquire();
        wifi.acquire();
        Object[] locks = {wake, wifi};
        for (boolean flag : new boolean[] {false, true}) {
            // This check runs at the start of both passes, so it proves that the pass with a false
            // flag left both locks held.
            assertTrue(wake.isHeld() && wifi.isHeld());
            for (int i = 0; i < 2; i++) {
                app.holder.LockController controller = new app.holder.LockController();
                controller.holder = new app.holder.PolymorphicHolder(0, null, locks[i]);
                // The first argument is 15 for the wake lock and 17 for the Wi-Fi lock.
                new ActionRunnable(15 + 2 * i, controller, new AtomicBoolean(flag)).run();
            }
        }
        // The release happens on ExoPlayer's lock-manager threads, so the test joins them, with a
        // 5 s limit each, before checking that nothing is held.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().matches("ExoPlayer:(WakeLock|WifiLock)Manager")) {
                thread.join(5000);
            }
        }
        assertFalse(wake.isHeld() || wifi.isHeld());
    }

    @Test
    public void audioManagerIsFetchedInTheBackground() throws Exception {
        // Clearing the cached field forces getAudioManager to fetch the service again, instead of
        // returning an instance cached by an earlier test.
        PlatformUtils.audioManager = null;
        HandlerThread thread = new HandlerThread("player");
        thread.start();
        FutureTask<Object> fetch = new FutureTask<>(() -> PlatformUtils.getAudioManager(app));
        // The fetch runs on the handler thread's looper, and get waits up to 5 s for the result.
        // The result must be the same instance the application returns.
        new Handler(thread.getLooper()).post(fetch);
        assertSame(app.getSystemService(android.media.AudioManager.class), fetch.get(5, java.util.concurrent.TimeUnit.SECONDS));
        thread.quit();
    }

    @Test
    public void workCancelRunsInATransactionThenReschedules() {
        workimpl.WorkCoordinator coordinator = new workimpl.WorkCoordinator();
        coordinator.database = body -> {
            seen.add("begin");
            body.run();
            seen.add("end");
        };
        coordinator.schedulers = List.of(record(workimpl.Schedulers.Scheduler.class));
        java.util.UUID id = java.util.UUID.randomUUID();
        new TaskRunnable(9, coordinator, id).invoke();
        // The cancel for the id must fall between begin and end. The schedule call comes after the
        // transaction, and its logged first argument is the database object.
        assertEquals(asList("begin", "cancel " + id, "end", "schedule " + coordinator.database), seen);
    }

    @Test
    public void workListenersAndTrackersStopWithTheLast() {
        workprocessing.WorkProcessor processor = new workprocessing.WorkProcessor();
        Object workId = new workmodel.WorkId();
        // Logs true only for a call with the same work id, with reschedule false, made while the
        // thread holds processor.lock.
        processor.listeners.add((id, reschedule) -> seen.add(id == workId && !reschedule && Thread.holdsLock(processor.lock)));
        new ActionRunnable(3, processor, workId).run();
        scheduling.WorkScheduler scheduler = new scheduling.WorkScheduler();
        scheduler.launcher = (launching.WorkLauncher) (token, reason) -> seen.add(reason);
        new ActionRunnable(4, scheduler, new workprocessing.WorkToken()).run();

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        SharedNetworkCallback.callback = new ConnectivityManager.NetworkCallback();
        connectivity.registerDefaultNetworkCallback(SharedNetworkCallback.callback);
        SharedNetworkCallback.registered = true;
        // Two requests share one callback, so it must stay registered until the second request is
        // removed.
        Object[] requests = {new CallbackDispatcher(0, null, null), new CallbackDispatcher(0, null, null)};
        for (Object request : requests) {
            SharedNetworkCallback.requests.put(request, null);
        }
        for (Object request : requests) {
            new TaskRunnable(3, request, connectivity).invoke();
            // Logs true after the first removal and false after the second, when the flag is
            // cleared and the shadow holds no callbacks.
            seen.add(SharedNetworkCallback.registered || !shadowOf(connectivity).getNetworkCallbacks().isEmpty());
        }

        controllers.ConstraintController controller = new controllers.ConstraintController();
        controller.tracker = new trackers.ConstraintTracker() {
            public void stopTracking() { seen.add("stop"); }
        };
        Object[] listeners = {new controllers.ConstraintListener() { }, new controllers.ConstraintListener() { }};
        controller.tracker.listeners.addAll(asList(listeners));
        // The first listener is removed twice and the second once. "stop" appears only once, after
        // the last listener is gone, so a duplicate removal does not stop tracking.
        for (Object listener : new Object[] {listeners[0], listeners[0], listeners[1]}) {
            new TaskRunnable(4, controller, listener).invoke();
        }
        assertEquals(asList(true, 3, true, false, "stop"), seen);
    }

    @Test
    public void cronetObserversAndRequestCount() {
        Object info = new app.net.wrappers.RequestFinishedInfoWrapper();
        // The listener throws after logging, and run still returns normally, so the exception does
        // not escape the runnable.
        new ActionRunnable(1, (app.net.wrappers.RequestFinishedListenerWrapper) finished -> {
            seen.add(finished);
            throw new IllegalStateException();
        }, info).run();
        app.net.wrappers.ProxyCallbackWrapper proxy = new app.net.wrappers.ProxyCallbackWrapper();
        proxy.callback = seen::add;
        Object request = new org.chromium.net.impl.ProxyCallbackRequestImpl();
        new ActionRunnable(2, proxy, request).run();
        assertEquals(asList(info, request), seen);
        org.chromium.net.impl.CronetUrlRequest urlRequest = new org.chromium.net.impl.CronetUrlRequest();
        urlRequest.g = new org.chromium.net.impl.CronetUrlRequestContext();
        urlRequest.g.d.set(2);
        // This run lowers the value held in g.d from 2 to 1.
        new DispatchRunnable(1, urlRequest).run();
        assertEquals(1, urlRequest.g.d.get());
    }

    @Test
    public void offlineCallbacksDeactivateTheFileSourceFirst() {
        OfflineManager manager = new OfflineManager();
        manager.a = new FileSource();
        OfflineRegion region = new OfflineRegion() {
            public void finalize() { seen.add("finalize " + b.activeCount); }
        };
        region.b = new FileSource();
        offline.AdapterRegistry observer = record(offline.AdapterRegistry.class);
        Object error = new org.maplibre.android.offline.OfflineRegionError();
        Object status = new org.maplibre.android.offline.OfflineRegionStatus();
        // Expected counts: three runs on the manager (two of kind 21 and one of kind 22) each
        // lower manager.a.activeCount before their callback, so the fetch sees -3. Kind 23 brings
        // it to -4. Kind 24 lowers region.b to -1 before finalize runs.
        new ActionRunnable(20, (offline.ManagerErrorCallback) seen::add, "quota").run();
        // A null callback still lowers the count but logs nothing, so only one "onSuccess " entry
        // appears.
        new ActionRunnable(21, manager, null).run();
        new ActionRunnable(21, manager, record(OfflineManager.FileSourceCallback.class)).run();
        new ActionRunnable(22, manager, (offline.FetchPlugin) () -> seen.add("fetched " + manager.a.activeCount)).run();
        new ActionRunnable(23, manager, (offline.ConverterHolder) () -> seen.add("converted")).run();
        new ActionRunnable(24, region, record(OfflineRegion.OfflineRegionDeleteCallback.class)).run();
        new ActionRunnable(25, observer, error).run();
        new ActionRunnable(26, observer, status).run();
        new ActionRunnable(27, (offline.RegionErrorCallback) seen::add, "gone").run();
        assertEquals(asList("quota", "onSuccess ", "fetched -3", "converted", "onDelete ", "finalize -1",
                "onError " + error, "onStatusChanged " + status, "gone"), seen);
        assertEquals(-4, manager.a.activeCount);
    }

    @Test
    public void credentialResultsReachTheCallback() {
        credentials.CredentialCallbackTask callback = record(credentials.CredentialCallbackTask.class);
        kotlin.jvm.internal.Ref.ObjectRef result = new kotlin.jvm.internal.Ref.ObjectRef();
        result.element = "passkey";
        // Kind 28 passes the ObjectRef's element to onResult. Kind 29 passes the exception to
        // onError, which is logged through its toString.
        new ActionRunnable(28, callback, result).run();
        new ActionRunnable(29, callback, new Exception("no provider")).run();
        new DispatchRunnable(16, (credentials.CredentialRequestHandler) () -> seen::add).run();
        // Only the first two entries are strings. The third is the CredentialError the handler's
        // sink received.
        assertEquals(asList("onResult passkey", "onError java.lang.Exception: no provider"), seen.subList(0, 2));
        credentialerrors.CredentialError error = (credentialerrors.CredentialError) seen.get(2);
        assertEquals(3, error.kind);
        assertTrue(error.getMessage().startsWith("Failed to launch the selector UI."));
    }

    @Test
    public void relaysHandOnInOrder() {
        receivers.ObservedState state = new receivers.ObservedState();
        state.current = "v";
        // Both observers receive state.current, in list order.
        new ActionRunnable(6, List.of(record(observers.ValueObserver.class), record(observers.ValueObserver.class)), state).run();
        // The logged text is exactly "chunk", so the byte array passed to onDataRead holds just
        // the bytes read, with no unused tail. onFinished follows with no arguments.
        new ActionRunnable(7, new java.io.ByteArrayInputStream("chunk".getBytes()), record(com.example.ok_http.DataCallback.class)).run();
        // With a null first runnable only the second runs. With both, the first runs before the
        // second.
        new ActionRunnable(8, null, (Runnable) () -> seen.add("second")).run();
        new ActionRunnable(8, (Runnable) () -> seen.add("first"), (Runnable) () -> seen.add("second")).run();
        dispatch.ListDispatcher dispatcher = new dispatch.ListDispatcher();
        dispatcher.delegate = seen::add;
        new ActionRunnable(11, dispatcher, new ArrayList<>(List.of(1))).run();
        events.EventRelay relay = new events.EventRelay() { public void send(Object event) { seen.add("upstream " + event); } };
        relay.downstream = new events.EventRelay() { public void send(Object event) { seen.add("downstream " + event); } };
        // The event reaches only the downstream relay. The upstream send is never logged.
        new ActionRunnable(5, relay, "e").run();
        new ActionRunnable(0, new app.ui.colors.ColorSupport() {
            public void onFontRetrieved(android.graphics.Typeface typeface) { seen.add(typeface); }
        }, android.graphics.Typeface.MONOSPACE).run();
        assertEquals(asList("onValue v", "onValue v", "onDataRead chunk", "onFinished ", "second", "first", "second", List.of(1),
                "downstream e", android.graphics.Typeface.MONOSPACE), seen);
    }

    @Test
    public void stateUpdatesArePostedWhileTheThreadLives() throws Exception {
        HandlerThread thread = new HandlerThread("state");
        thread.start();
        state.StateHolder holder = new state.StateHolder();
        holder.state = 1;
        holder.handlerWrapper = new app.holder.HandlerWrapper(new Handler(thread.getLooper())) {
            // The override logs the update's state instead of running it, so holder.state changes
            // only through the runnable itself.
            public boolean post(Runnable update) { return seen.add(((app.holder.StateUpdate) update).state); }
        };
        records.ExtendedRecord increment = value -> (Integer) value + 1;
        // Each run applies the increment to holder.state (1 to 2, then 2 to 3). Only the run made
        // while the thread is alive posts an update, which is why the log holds a single 2.
        new ActionRunnable(12, holder, increment).run();
        thread.quit();
        thread.join();
        new ActionRunnable(12, holder, increment).run();
        assertEquals(asList(2, 3), asList(seen.get(0), holder.state));
        assertEquals(1, seen.size());
    }

    @Test
    public void connectivityEventSendsTheTransports() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Marks the active network as Wi-Fi with internet capability, so the watcher reports a
        // single "wifi" transport.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        network.NetworkChangeTask watcher = new network.NetworkChangeTask();
        watcher.stateSink = seen::add;
        watcher.connectivity = new app.auth.service.SessionHelper(0, connectivity);
        new DispatchRunnable(3, watcher).run();
        // The runnable only posts its work, so nothing is logged until the main looper is idled.
        assertTrue(seen.isEmpty());
        idle();
        assertEquals(List.of(List.of("wifi")), seen);
    }

    @Test
    public void processLifecycleSendsPauseThenStop() {
        androidx.lifecycle.G_2 owner = new androidx.lifecycle.G_2();
        owner.D = new androidx.lifecycle.v_2() {
            public void e(androidx.lifecycle.m_2 event) { seen.add(event); }
        };
        owner.z = 1;
        // With z at 1 this run yields ON_PAUSE. With z at 0 the next run yields ON_STOP.
        new DispatchRunnable(21, owner).run();
        owner.z = 0;
        new DispatchRunnable(21, owner).run();
        assertEquals(asList(androidx.lifecycle.m_2.ON_PAUSE, androidx.lifecycle.m_2.ON_STOP), seen);
        assertTrue(owner.A && owner.B);
    }

    @Test
    public void alternativeNamesMapToTheirElement() {
        // Each alternative name maps to the index of its element. Element 1 has no alternatives
        // and adds nothing, so the result is id→0, key→0 and label→2.
        assertEquals(java.util.Map.of("id", 0, "key", 0, "label", 2),
                new TaskRunnable(21, names(new String[] {"id", "key"}, null, new String[] {"label"}), null).invoke());
        // A descriptor with no alternative names gives back the shared empty map instance itself.
        assertSame(kotlin.collections.MapsKt.emptyMap(), new TaskRunnable(21, names(null, null), null).invoke());
        // The same name on two elements fails, and the message names the later property p1 and the
        // earlier p0.
        Exception e = assertThrows(serialerrors.SerializationFailure.class,
                () -> new TaskRunnable(21, names(new String[] {"id"}, new String[] {"id"}), null).invoke());
        assertTrue(e.getMessage().startsWith("The suggested name 'id' for property p1 is already one of the names for property p0 in "));
    }

    /**
     * Builds a descriptor with one element per array, named "p" + index. A null entry has no
     * annotations. Other entries list a plain string before the AlternativeNames annotation, so
     * the code must skip entries of other types.
     */
    private static descriptors.Descriptor names(String[]... names) {
        return new descriptors.Descriptor() {
            public int elementCount() { return names.length; }
            public List elementAnnotations(int i) {
                return names[i] == null ? List.of() : List.of("other", (jsonconfig.AlternativeNames) () -> names[i]);
            }
            public Object kind() { return null; }
            public String elementName(int i) { return "p" + i; }
        };
    }

    @Test
    public void http2ReaderHandsStreamsAndSettingsOn() throws Exception {
        // An unconnected socket with in-memory buffers is enough here, because the runnables call
        // the listener directly.
        Http2Connection connection = new Http2Connection.Builder(true, okhttp3.internal.concurrent.TaskRunner.INSTANCE)
                .socket(new java.net.Socket(), "peer", new okio.Buffer(), new okio.Buffer()).listener(new Http2Connection.Listener() {
                    public void onStream(Http2Stream stream) throws java.io.IOException {
                        seen.add(stream.getId());
                        // The listener logs the stream id and then fails. The runnable must then
                        // close the stream with PROTOCOL_ERROR, as the final assertion checks.
                        throw new java.io.IOException("refused");
                    }
                    public void onSettings(Http2Connection connection, Settings settings) { seen.add(settings.get(4)); }
                }).build();
        Http2Stream stream = new Http2Stream(3, connection, false, false, null);
        new TaskRunnable(19, connection, stream).invoke();
        kotlin.jvm.internal.Ref.ObjectRef settings = new kotlin.jvm.internal.Ref.ObjectRef();
        settings.element = new Settings().set(4, 65535);
        // The settings reach the listener through the ObjectRef's element, and setting 4 reads
        // back 65535.
        new TaskRunnable(20, connection, settings).invoke();
        assertEquals(asList(3, 65535), seen);
        assertEquals(okhttp3.internal.http2.ErrorCode.PROTOCOL_ERROR, stream.getErrorCode$okhttp());
    }

    @Test
    public void textClassificationActionSendsItsIntent() {
        Intent dial = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:123"));
        new TaskRunnable(8, app, new android.view.textclassifier.TextClassification.Builder().setText("123").setIntent(dial).build()).invoke();
        assertEquals(dial.getData(), shadowOf(app).getNextStartedActivity().getData());
        // FLAG_NO_CREATE only looks up an existing PendingIntent. A non-null result shows the
        // runnable created one with the text's hashCode as its request code.
        assertTrue(PendingIntent.getActivity(app, "123".hashCode(), dial, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null);
    }

    @Test
    public void audioTrackReleaseNotifiesTheOwnerThread() {
        app.holder.ReleaseNotifier notifier = new app.holder.ReleaseNotifier() {
            public void sendEvent(int flag, Object event) { seen.add(flag + " " + ((analytics.ListenerCallback) event).kind); }
        };
        notifier.ownerThread = Thread.currentThread();
        playback.AudioTrackReleaser.pendingReleases = 2;
        // The release is dispatched with the owner thread set and two releases pending. The static
        // count is reset to 0 before the looper runs.
        new app.net.wrappers.DispatchTask(new android.media.AudioTrack(3, 44100, 4, 2, 4096, 1), new Handler(Looper.getMainLooper()), notifier, 21).run();
        playback.AudioTrackReleaser.pendingReleases = 0;
        idle();
        notifier.ownerThread = null;
        new DispatchRunnable(25, notifier).run();
        // Across the release and the later run with no owner thread, exactly one event is logged:
        // flag -1 with a ListenerCallback of kind 4.
        assertEquals(List.of("-1 4"), seen);
    }

}
