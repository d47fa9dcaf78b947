/*
 * Runs DispatchRunnable, which takes a kind and a target and performs a fixed action for each
 * kind, against test doubles and Robolectric shadows. Most kinds forward one call to their target.
 * The tests also check side effects: flags cleared or kept when a call throws, trace sections
 * closed, receivers unregistered, session ids posted only while a looper lives, and a bandwidth
 * estimate reset when the network type changes. Two tests build the runnable with the other
 * constructor, which takes the target first.
 */
package ui.compat;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.Toast;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrace;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Records callback values in order, and the assertions compare the whole list, so a skipped or
     * repeated call shows up.
     */
    private final List<Object> seen = new ArrayList<>();
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Runs the task on the test thread, so exceptions reach assertThrows.
     */
    private void run(int kind, Object target) {
        new DispatchRunnable(kind, target).run();
    }

    @Test
    public void handOnKindsReachTheirTarget() {
        // A holder with no toast is accepted without error, so only the second holder shows a
        // toast and the count is one.
        run(0, new toast.ToastHolder());
        toast.ToastHolder holder = new toast.ToastHolder();
        holder.toast = Toast.makeText(application, "saved", Toast.LENGTH_SHORT);
        run(0, holder);
        // Kind 2 does nothing for a null target and cancels a real task with a null cause.
        run(2, null);
        run(2, (jobs.CancellableTask) cause -> seen.add("cancel " + cause));
        // Kind 5 runs the task inside a trace section, so the task sees
        // AndroidOwner:outOfFrameExecutor as the innermost section.
        run(5, (tasks.OutOfFrameTask) () -> seen.add(ShadowTrace.getCurrentSections().peekLast()));
        run(14, new com.google.android.material.carousel.CarouselLayoutManager() {
            public void n0() { seen.add("carousel"); }
        });
        run(15, new frames.FrameTask() {
            public void run() { seen.add("frame"); }
        });
        app.download.ConverterHolder converter = new app.download.ConverterHolder();
        converter.callback = value -> seen.add(((common.ObjectHolder) value).value);
        run(17, converter);
        // Kind 17 handed the first callback a holder whose value was null, which is the null in
        // the expected list. The exception from the second callback does not escape the run.
        converter.callback = value -> { throw new Exception("closed"); };
        run(17, converter);
        run(23, (scheduling.ScheduledTask) () -> seen.add("fire"));
        run(24, (codec.CodecAction) () -> seen.add("perform"));
        run(27, new com.google.android.material.timepicker.e_2() {
            public void e() { seen.add("picker"); }
        });
        run(29, new activity.DeferredAction() {
            public void run() { seen.add("deferred"); }
        });
        assertEquals(asList("cancel null", "AndroidOwner:outOfFrameExecutor", "carousel", "frame", null,
                "fire", "perform", "picker", "deferred"), seen);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("saved"));
    }

    @Test
    public void outOfFrameTraceClosesWhenTheTaskThrows() {
        assertThrows(IllegalStateException.class, () -> run(5, (tasks.OutOfFrameTask) () -> {
            throw new IllegalStateException();
        }));
        // The section opened by kind 5 is closed even though the task threw.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void streamingBodyEndsItsStream() {
        com.example.ok_http.StreamingRequestBody body = new com.example.ok_http.StreamingRequestBody(null, 0);
        // Kind 7 ends the body's stream, after which the static call below throws
        // IllegalStateException.
        run(7, body);
        assertThrows(IllegalStateException.class, () -> com.example.ok_http.StreamingRequestBody.b(body, new byte[1], 0, null));
    }

    @Test
    public void hoverExitAndSemanticsCheckClearTheirFlags() {
        owner.ImagePlugin view = new owner.ImagePlugin() {
            public void sendMotionEvent(MotionEvent event) { seen.add("send " + event.getActionMasked()); }
            public void measureAndLayout(boolean sendPointerUpdate) { seen.add("layout " + sendPointerUpdate); }
        };
        view.hoverExitReceived = true;
        // For a hover exit event, kind 4 sends it (action 10) and then lays out with pointer
        // updates, as the first two entries of seen show.
        view.lastMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 1, 2, 0);
        run(4, view);
        assertFalse(view.hoverExitReceived);
        view.hoverExitReceived = true;
        view.lastMotionEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 2, 0);
        // For any other action kind 4 throws before sending anything, yet the flag is still
        // cleared.
        assertThrows(IllegalStateException.class, () -> run(4, view));
        assertFalse(view.hoverExitReceived);

        boolean[] fail = {false};
        owner.SemanticsTracker tracker = new owner.SemanticsTracker() {
            public void checkForSemanticsChanges() {
                seen.add("check");
                if (fail[0]) throw new IllegalStateException();
            }
        };
        tracker.view = view;
        tracker.checkingForSemanticsChanges = true;
        run(6, tracker);
        // A normal run clears the checking flag.
        assertFalse(tracker.checkingForSemanticsChanges);
        tracker.checkingForSemanticsChanges = fail[0] = true;
        assertThrows(IllegalStateException.class, () -> run(6, tracker));
        // When the check throws, the flag stays set and no trace section is left open.
        assertTrue(tracker.checkingForSemanticsChanges && ShadowTrace.getCurrentSections().isEmpty());
        assertEquals(asList("send 10", "layout true", "check", "layout true", "check"), seen);
    }

    @Test
    public void becomingNoisyPausesOnlyWhileRegistered() {
        player.PlayerCore player = new player.PlayerCore();
        player.playbackInfo = new player.TaskResult();
        player.playbackInfo.playWhenReady = true;
        Handler handler = new Handler(Looper.getMainLooper());
        app.platform.NoisyAudioReceiver receiver = new app.platform.NoisyAudioReceiver() {
            // onReceive posts kind 9 to the main handler, so the pause happens only once the
            // looper is drained.
            public void onReceive(Context context, Intent intent) { handler.post(new DispatchRunnable(9, this)); }
        };
        receiver.manager = new app.platform.NoisyAudioReceiver.Manager();
        receiver.listener = new app.platform.NoisyAudioReceiver.Listener();
        receiver.listener.player = player;
        receiver.manager.registered = true;
        application.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        application.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.playbackInfo.playWhenReady);
        assertEquals(3, player.playbackInfo.playWhenReadyChangeReason);

        player.playbackInfo.playWhenReady = true;
        receiver.manager.registered = false;
        // With the manager unregistered, kind 9 leaves playWhenReady unchanged.
        run(9, receiver);
        assertTrue(player.playbackInfo.playWhenReady);
        util.ObjectPair pair = new util.ObjectPair();
        pair.first = application;
        pair.second = receiver;
        // Kind 8 unregisters the pair's second element from the context in first, so no receiver
        // matches the intent afterwards.
        run(8, pair);
        assertTrue(shadowOf(application).getReceiversForIntent(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY)).isEmpty());
    }

    @Test
    public void audioSessionIdIsPublishedWhileTheLooperLives() throws Exception {
        // The static audioManager is cleared and the shadow's counter is seeded with 41, which
        // leads to session id 41 being posted.
        app.platform.PlatformUtils.audioManager = null;
        Object shadow = shadowOf(application.getSystemService(AudioManager.class));
        ReflectionHelpers.setField(shadow, "audioSessionIdCounter", 41);
        HandlerThread thread = new HandlerThread("app");
        thread.start();
        media.SessionState state = new media.SessionState();
        state.handler = new app.holder.LoopHandler(new Handler(thread.getLooper())) {
            // Records the posted task's holder, state value and kind instead of running it.
            public boolean post(Runnable task) {
                app.holder.HolderTask update = (app.holder.HolderTask) task;
                return seen.add(asList(update.holder, update.state, update.kind));
            }
        };
        player.PlayerCore player = new player.PlayerCore();
        player.sessionState = state;
        player.context = application;
        run(18, player);
        assertEquals(List.of(asList(state, 41, 0)), seen);
        // Once the thread has quit, its looper is gone. The second run, with counter -1, posts
        // nothing and leaves state.value at 0.
        thread.quit();
        thread.join();
        ReflectionHelpers.setField(shadow, "audioSessionIdCounter", -1);
        run(18, player);
        assertEquals(0, state.value);
        assertEquals(1, seen.size());
    }

    @Test
    public void bandwidthEstimateResetsOnANewNetworkType() {
        // The estimator reads this country code back upper-cased as DE.
        shadowOf(application.getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
        bandwidth.BandwidthEstimator meter = new bandwidth.BandwidthEstimator() {
            public long getInitialBitrateEstimate(int networkType) { return networkType * 1000L; }
            public void maybeNotifyBandwidthSample(long bytes, int elapsedMs, long bitrate) { seen.add(asList(bytes, elapsedMs, bitrate)); }
        };
        meter.context = application;
        meter.streamCount = 1;
        // The sample began 500 ms ago with 7 bytes, so the sample reported on the type change is
        // (7, 500, 5000), where 5000 is the override's initial estimate 5 * 1000 for type 5.
        meter.sampleStartTimeMs = SystemClock.elapsedRealtime() - 500;
        meter.sampleBytesTransferred = meter.totalBytesTransferred = meter.totalElapsedTimeMs = 7;
        meter.slidingPercentile = new bandwidth.PercentileWindow();
        meter.slidingPercentile.samples.add("old");
        meter.slidingPercentile.sortOrder = meter.slidingPercentile.nextSampleIndex = meter.slidingPercentile.totalWeight = 3;
        bandwidth.NetworkTypeListener listener = new bandwidth.NetworkTypeListener();
        listener.meter = meter;
        app.holder.NetworkTypeUpdate update = new app.holder.NetworkTypeUpdate();
        update.listenerRef = new WeakReference<>(listener);
        update.observer = new app.holder.NetworkStateTracker(Runnable::run);
        update.observer.networkType = 5;
        // Switching to type 5 resets the estimator: the byte and time counters go to 0, the sample
        // start becomes the current time, which the paused Robolectric clock keeps equal for the
        // check, and the percentile window is emptied with sortOrder -1.
        run(12, update);
        assertEquals(List.of(asList(7L, 500, 5000L)), seen);
        assertEquals(asList(5, "DE", 5000L, SystemClock.elapsedRealtime(), 0L, 0L, 0L), asList(meter.networkType, meter.countryCode,
                meter.bitrateEstimate, meter.sampleStartTimeMs, meter.sampleBytesTransferred, meter.totalBytesTransferred, meter.totalElapsedTimeMs));
        bandwidth.PercentileWindow window = meter.slidingPercentile;
        assertEquals(asList(0, -1, 0, 0), asList(window.samples.size(), window.sortOrder, window.nextSampleIndex, window.totalWeight));

        update.observer.networkType = 2;
        // Without resetOnNetworkTypeChange, a change from 5 to 2 is ignored. Once the flag is set,
        // type 1 is taken, but the estimate stays 5000 and no sample is reported.
        run(12, update);
        assertEquals(5, meter.networkType);
        meter.resetOnNetworkTypeChange = true;
        update.observer.networkType = 1;
        run(12, update);
        assertEquals(asList(1, 5000L, 1), asList(meter.networkType, meter.bitrateEstimate, seen.size()));
        meter.countryCode = null;
        meter.context = null;
        // With no context and no country code, the default locale's country is used, and the
        // estimate becomes 9 * 1000 = 9000.
        update.observer.networkType = 9;
        run(12, update);
        assertEquals(asList(9, java.util.Locale.getDefault().getCountry(), 9000L), asList(meter.networkType, meter.countryCode, meter.bitrateEstimate));
        update.listenerRef = new WeakReference<>(null);
        // A cleared weak reference makes the update do nothing, and the run does not throw.
        run(12, update);
    }

    @Test
    public void fetchFailuresAreReportedAndCancelledOnesSkipped() {
        fetch.FetchCallback callback = new fetch.FetchCallback();
        Exception failure = new Exception("refused");
        FutureTask<Object> future = new FutureTask<>(() -> { throw failure; });
        // Running the task completes it with the failure. The throwable logged under ErrorReporter
        // has that failure as its cause.
        future.run();
        callback.future = future;
        run(11, callback);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ErrorReporter");
        assertSame(failure, logs.get(0).throwable.getCause());
        callback.future = new FutureTask<>(() -> null);
        // A cancelled future is skipped, so no second log entry appears.
        callback.future.cancel(false);
        run(11, callback);
        assertEquals(1, ShadowLog.getLogsForTag("ErrorReporter").size());
    }

    @Test
    public void analyticsEventsGoOutAtTheCurrentTime() {
        common.EventRegistry listeners = new common.EventRegistry();
        listeners.listeners.add(event -> { });
        analytics.AnalyticsDispatcher collector = new analytics.AnalyticsDispatcher() {
            public Object currentEventTime() { return "now"; }
            public void sendEvent(Object time, int flag, Object event) {
                int kind = event instanceof app.sync.SyncAction ? ((app.sync.SyncAction) event).kind : ((analytics.ListenerEvent) event).kind;
                seen.add(asList(time, flag, kind, listeners.listeners.size()));
            }
        };
        collector.listeners = listeners;
        player.PlayerController controller = new player.PlayerController();
        controller.analyticsCollector = collector;
        // The target-first constructor sends one event to the collector. Kind 22 sends another and
        // leaves the listener registry empty, while both sends saw one listener.
        new DispatchRunnable(controller, 0).run();
        run(22, collector);
        assertEquals(asList(asList("now", 1034, 29, 1), asList("now", 1028, 8, 1)), seen);
        assertTrue(listeners.listeners.isEmpty());
    }

    @Test
    public void queuedMessagesAreMarkedProcessedEvenWhenDeliveryFails() {
        player.QueuedMessage message = new player.QueuedMessage();
        message.type = 4;
        message.payload = "volume";
        message.target = (type, payload) -> seen.add(type + " " + payload);
        // With a null first argument, the message is delivered to its target as type and payload
        // and then marked processed.
        new DispatchRunnable(null, message).run();
        assertTrue(message.processed);
        player.PlayerException failure = new player.PlayerException();
        message.processed = false;
        message.target = (type, payload) -> { throw failure; };
        // A failing target is rethrown wrapped in a RuntimeException and logged with the failure
        // as its throwable. The message is still marked processed.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new DispatchRunnable(null, message).run());
        assertSame(failure, e.getCause());
        assertTrue(message.processed);
        assertEquals(List.of("4 volume"), seen);
        assertSame(failure, ShadowLog.getLogsForTag("ExoPlayerImplInternal").get(0).throwable);
    }

    @Test
    public void watchdogAndPendingTaskRunOnce() {
        codec.CodecWatchdog watchdog = new codec.CodecWatchdog();
        watchdog.owner = new codec.CodecWatchdog.Owner();
        codec.CodecRenderer renderer = new codec.CodecRenderer();
        watchdog.owner.renderer = renderer;
        watchdog.elapsedTime = 299999;
        // At 299999 the renderer is not flagged. At 300000 it is, and elapsedTime restarts at 0.
        run(26, watchdog);
        assertFalse(renderer.needsReset);
        watchdog.elapsedTime = 300000;
        run(26, watchdog);
        assertTrue(renderer.needsReset);
        assertEquals(0, watchdog.elapsedTime);

        activity.PendingRunnable pending = new activity.PendingRunnable();
        pending.pending = () -> { throw new IllegalStateException(); };
        // A pending task that throws is kept. A successful run clears it, so the third run does
        // nothing and "ran" appears once.
        assertThrows(IllegalStateException.class, () -> run(28, pending));
        assertNotNull(pending.pending);
        pending.pending = () -> seen.add("ran");
        run(28, pending);
        run(28, pending);
        assertNull(pending.pending);
        assertEquals(List.of("ran"), seen);
    }
}
