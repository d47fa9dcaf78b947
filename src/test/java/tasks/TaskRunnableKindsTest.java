/*
 * Runs TaskRunnable, which takes an integer kind, a target and an argument, and checks what each
 * kind does with them. Most tests call run directly on the test thread. post hands the task to the
 * main Handler and drains the Robolectric main looper, for work that must run there. A shared seen
 * list records every callback in arrival order, so each test can assert both what was delivered
 * and in which order. The kinds covered include forwarding values to listeners, applying playback
 * info once all acks arrive, reporting media metrics, releasing behind a lock, updating audio
 * routing, and handling queues, tokens, locks, loaders and futures.
 */
package tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.IMediaMetricsManager;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import app.core2.MultiStepLambda;
import audio.ExtendedRecord;
import audio.RouteInfo;
import audio.RouterImpl;
import audio.RouterState;
import auth.ErrorInfo;
import auth.RegistrationResult;
import binding.ConverterBinding;
import callbacks.FetcherHolder;
import callbacks.Reply;
import callbacks.Result;
import channel.ChannelConfig;
import checks.Envelope;
import common.Acceptor;
import common.EventRegistry;
import credentialapi.CreateError;
import credentialapi.ResultListener;
import events.Dispatcher;
import events.Event;
import fetch.FetchCallback;
import holders.CallbackHolder;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.UninitializedPropertyAccessException;
import loader.Loader;
import loader.LockHolder;
import loader.Releasable;
import media.Capabilities;
import media.MediaTimeline;
import media.PeriodInfo;
import media.TimelineUpdate;
import mediasource.PeriodId;
import messages.Message;
import metrics.Analytics;
import metrics.EventBuilder;
import metrics.MetricsHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import outputs.OutputHolder;
import player.AdapterRegistry;
import player.ArrayTimeline;
import player.PlayerEvent;
import player.PlayerImpl;
import player.PlayerListener;
import player.SyncToken;
import player.TaskResult;
import requests.TaskRequest;
import routing.RouteHolder;
import routingstate.AudioRouterHolder;
import sources.ResultSource;
import tokens.ResourceToken;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableKindsTest {
    /**
     * Collects, in arrival order, every value that the listeners and overridden methods receive,
     * so a single list can check ordering across different kinds.
     */
    private final List<Object> seen = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the test thread, so any exception it throws reaches the caller and
     * assertThrows.
     */
    private static void run(int kind, Object target, Object argument) {
        new TaskRunnable(kind, target, argument).run();
    }

    /**
     * Queues the task on the main looper and then drains it, so the task has run on the main
     * thread before this method returns.
     */
    private void post(int kind, Object target, Object argument) {
        main.post(new TaskRunnable(kind, target, argument));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * handle records a prefixed string while onResult records the value itself, so the assertions
     * can tell which of the two methods a kind called.
     */
    private final ResultListener listener = new ResultListener() {
        public void handle(Object result) { seen.add("handle " + result); }
        public void onResult(Object error) { seen.add(error); }
    };

    @Test
    public void registrationErrorIsRelayedToTheListenerOnItsExecutor() {
        a2.e_2 controller = new a2.e_2() {
            public S1.i_2 callback() { return null; }
        };
        controller.d = RuntimeEnvironment.getApplication();
        List<Runnable> queued = new ArrayList<>();
        // A response with no result and an ErrorInfo with code 11 takes the error path.
        RegistrationResult response = new RegistrationResult(null, new ErrorInfo(11, "not allowed here"));

        // With a live CancellationSignal, the lambda does not call the listener directly. It
        // queues one task on the given executor, and only running that task produces the
        // CreateError.
        new MultiStepLambda(new CancellationSignal(), controller, (Executor) queued::add, listener, 3).invoke(response);
        assertEquals(1, queued.size());
        assertTrue(seen.isEmpty());
        queued.get(0).run();
        CreateError error = (CreateError) seen.get(0);
        // The error type ends with the ErrorInfo code, here 11, giving the suffix "/11".
        assertTrue(error.type.endsWith("/11"));
        assertEquals("not allowed here", error.message);

        // With the signal already cancelled, a second invoke queues nothing, so the queue still
        // holds only the first task.
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        new MultiStepLambda(cancelled, controller, (Executor) queued::add, listener, 3).invoke(response);
        assertEquals(1, queued.size());
    }

    @Test
    public void forwardingKindsHandTheirValueToTheMemberOfTheirKind() {
        CallbackHolder holder = new CallbackHolder() {
            public callbacks.ResultCallback callback() { return listener; }
        };
        Result result = new Result();
        Message message = new Message();
        Envelope envelope = new Envelope();
        envelope.value = "inside";
        FetchCallback fetch = new FetchCallback();
        fetch.callback = listener;
        FetcherHolder fetched = new FetcherHolder();
        ResultSource source = new ResultSource();
        source.callback = listener;
        Reply reply = new Reply();
        ConverterBinding binding = new ConverterBinding();
        OutputHolder output = new OutputHolder();
        output.listener = seen::add;
        binding.output = output;
        TimelineUpdate update = new TimelineUpdate();
        decoding.DecodeRequest request = new decoding.DecodeRequest();
        conversion.ConverterHolder converted = new conversion.ConverterHolder();

        // Kinds 2 and 3 give the value straight to the listener: the raw string goes to handle and
        // a Result goes to onResult. Kinds 4 to 6 go through the holder's callback, and kind 6
        // unwraps the Envelope to its value, which gives "handle inside".
        run(2, listener, "raw");
        run(3, listener, result);
        run(4, holder, message);
        run(5, holder, result);
        run(6, holder, envelope);
        // Kinds 8 and 11 read the callback field of their target, which is why clearing it below
        // makes both of them throw.
        run(8, fetch, fetched);
        run(11, source, reply);
        // A negative kind is handled as well: it passes the update to the listener of the
        // binding's output.
        run(-1, binding, update);
        run(24, (decode.DecodeHost) seen::add, request);
        run(27, (Acceptor) seen::add, "accepted");
        run(28, (mediasource.EventSink) seen::add, converted);
        // One entry per run above, in call order, so a skipped, repeated or reordered delivery
        // fails the check.
        assertEquals(Arrays.asList("handle raw", result, "handle " + message, result, "handle inside", fetched, reply, update, request, "accepted", converted), seen);

        fetch.callback = null;
        source.callback = null;
        // The exception message names the property, callback, that was left unset.
        assertTrue(assertThrows(UninitializedPropertyAccessException.class, () -> run(8, fetch, fetched)).getMessage().contains("callback"));
        assertTrue(assertThrows(UninitializedPropertyAccessException.class, () -> run(11, source, reply)).getMessage().contains("callback"));
    }

    /**
     * Test timeline whose children become the timelines of the player's holders. It counts as
     * empty only when it has no children, and it places every period at a fixed offset in its
     * window.
     */
    static class Timeline extends ArrayTimeline {
        final long offsetUs;

        Timeline(long offsetUs, MediaTimeline... children) { super(children); this.offsetUs = offsetUs; }

        public boolean isEmpty() { return timelines.length == 0; }

        /**
         * Writes offsetUs as the period's position in its window. For a non-ad period the player
         * adds this to the requested position, so an offset of 2 000 000 plus 5 000 000 gives 7
         * 000 000.
         */
        public PeriodInfo getPeriod(Object uid, PeriodInfo period) { period.positionInWindowUs = offsetUs; return period; }
    }

    /**
     * Player whose update method only records its six arguments and stores the new info, so tests
     * can read what kind 9 computed.
     */
    class Player extends PlayerImpl {
        Player(int holders, TaskResult info) {
            // Each holder receives one child timeline when an update is applied, so this count
            // must match the number of children in a new timeline.
            for (int i = 0; i < holders; i++) mediaSourceHolders.add(new AdapterRegistry());
            playbackInfo = info;
        }

        /**
         * A fixed window index of 3, which appears as the last recorded argument.
         */
        public int currentWindowIndex() { return 3; }

        public void updatePlaybackInfo(TaskResult info, int reason, boolean discontinuity, int discontinuityReason, long positionUs, int windowIndex) {
            seen.add(Arrays.asList(info, reason, discontinuity, discontinuityReason, positionUs, windowIndex));
            playbackInfo = info;
        }
    }

    /**
     * Builds the playback info that kind 9 carries: a timeline, a period id, the requested
     * position and the current position, in microseconds.
     */
    private static TaskResult info(MediaTimeline timeline, PeriodId periodId, long requestedUs, long positionUs) {
        TaskResult info = new TaskResult();
        info.timeline = timeline;
        info.periodId = periodId;
        info.requestedPositionUs = requestedUs;
        info.positionUs = positionUs;
        return info;
    }

    /**
     * Wraps the info in a request that carries its number of acks and its discontinuity flag and
     * reason.
     */
    private static TaskRequest update(int acks, boolean discontinuity, int reason, TaskResult info) {
        TaskRequest request = new TaskRequest();
        request.operationAcks = acks;
        request.positionDiscontinuity = discontinuity;
        request.discontinuityReason = reason;
        request.playbackInfo = info;
        return request;
    }

    @Test
    public void playbackInfoIsAppliedOnceEveryAckHasArrived() {
        Player player = new Player(2, info(new Timeline(0), new PeriodId("a", -1), 0, 0));
        // Two acks are pending and each update carries one, so the first post only lowers the
        // count and nothing is applied yet.
        player.pendingOperationAcks = 2;
        MediaTimeline first = new Timeline(0);
        MediaTimeline second = new Timeline(0);
        TaskResult next = info(new Timeline(2_000_000L, first, second), new PeriodId("b", -1), 5_000_000L, 0);

        post(9, player, update(1, true, 2, info(new Timeline(0), new PeriodId("a", -1), 0, 0)));
        assertTrue(seen.isEmpty());
        // The second update brings the pending count to zero. The recorded call carries this
        // update's info but the discontinuity flag true and reason 2 from the first update, so
        // those values are kept across updates until they are applied.
        post(9, player, update(1, false, 0, next));

        // 7 000 000 is the requested 5 000 000 plus the 2 000 000 window offset, and 3 is the
        // current window index.
        assertEquals(Arrays.asList(next, 1, true, 2, 7_000_000L, 3), seen.get(0));
        assertSame(first, ((AdapterRegistry) player.mediaSourceHolders.get(0)).timeline);
        assertSame(second, ((AdapterRegistry) player.mediaSourceHolders.get(1)).timeline);
        // The pending discontinuity is cleared once it has been applied.
        assertFalse(player.pendingDiscontinuity);
    }

    @Test
    public void playbackInfoDiscontinuityMaskingAndHolderRules() {
        // Same period and position: no discontinuity; a timeline going empty resets the masking.
        PeriodId period = new PeriodId("b", -1);
        // The starting info sits at 5 000 000 us in period b, which matches the emptied update's
        // requested position of 5 000 000.
        Player player = new Player(1, info(new Timeline(0, new Timeline(0)), period, 0, 5_000_000L));
        player.maskingWindowIndex = 4;
        player.maskingPositionMs = 100;
        player.pendingOperationAcks = 1;
        TaskResult emptied = info(new Timeline(0), period, 5_000_000L, 0);
        run(9, player, update(1, true, 1, emptied));
        assertEquals(Arrays.asList(emptied, 1, false, 1, -9223372036854775807L, -1), seen.get(0));
        // The masking values 4 and 100 set above are reset to -1 and 0.
        assertEquals(-1, player.maskingWindowIndex);
        assertEquals(0L, player.maskingPositionMs);

        // An ad period reports its requested position without the window offset.
        player.pendingOperationAcks = 1;
        // The second PeriodId argument is 0 here rather than the -1 used elsewhere. The recorded
        // position stays 9 000 instead of 2 009 000.
        TaskResult ad = info(new Timeline(2_000_000L, new Timeline(0)), new PeriodId("c", 0), 9_000L, 0);
        run(9, player, update(1, true, 3, ad));
        assertEquals(Arrays.asList(ad, 1, true, 3, 9_000L, 3), seen.get(1));

        // A timeline must bring one child per media source holder.
        player.pendingOperationAcks = 1;
        TaskResult two = info(new Timeline(0, new Timeline(0), new Timeline(0)), period, 0, 0);
        // The child count is checked while the update is applied, so the run itself throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(9, player, update(1, false, 0, two)));
    }

    @Test
    public void metricsEventsReachTheMetricsServiceUnderTheSessionId() throws Exception {
        List<Object> reported = new ArrayList<>();
        IMediaMetricsManager service = new IMediaMetricsManager.Default() {
            void add(String id, Object event) { reported.addAll(Arrays.asList(id, event)); }
            public void reportTrackChangeEvent(String id, TrackChangeEvent event, int user) { add(id, event); }
            public void reportNetworkEvent(String id, NetworkEvent event, int user) { add(id, event); }
            public void reportPlaybackErrorEvent(String id, PlaybackErrorEvent event, int user) { add(id, event); }
            public void reportPlaybackMetrics(String id, PlaybackMetrics metrics, int user) { add(id, metrics); }
            public void reportPlaybackStateEvent(String id, PlaybackStateEvent event, int user) { add(id, event); }
        };
        MetricsHolder holder = new MetricsHolder();
        // Every event reported through this session is tagged with its id, here session-7.
        holder.playbackSession = new PlaybackSession("session-7", new MediaMetricsManager(service, 0));
        Object[] events = {
            new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_AUDIO).setBitrate(128_000).build(),
            new NetworkEvent.Builder().setNetworkType(NetworkEvent.NETWORK_TYPE_WIFI).build(),
            new PlaybackErrorEvent.Builder().setException(new IOException("gone")).setErrorCode(PlaybackErrorEvent.ERROR_IO_NETWORK_CONNECTION_FAILED).build(),
            new PlaybackMetrics.Builder().setMediaDurationMillis(42_000).build(),
            new PlaybackStateEvent.Builder().setState(PlaybackStateEvent.STATE_PLAYING).build(),
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Kinds 12 to 16 report, in order, the track change, network, playback error, playback
        // metrics and playback state events. A single-thread executor keeps the reports in
        // submission order, so reported can be compared with expected pair by pair.
        for (int i = 0; i < events.length; i++) executor.execute(new TaskRunnable(12 + i, holder, events[i]));
        executor.shutdown();
        // Waiting for termination means every report has run before the list, which is filled on
        // the executor thread, is read.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        List<Object> expected = new ArrayList<>();
        for (Object event : events) expected.addAll(Arrays.asList("session-7", event));
        assertEquals(expected, reported);
    }

    @Test
    public void releaseWaitsForTheTokenThenPlayerEventsReachTheirListeners() throws Exception {
        Player player = new Player(0, null);
        player.analytics = new Analytics() {
            // The event time is built from the period uid of the queue's current period, so p
            // yields time@p.
            public Object eventTime(PeriodId periodId) { return "time@" + periodId.periodUid; }
            public void send(Object eventTime, int eventFlag, EventBuilder event) { seen.add(Arrays.asList(eventTime, eventFlag, event.kind)); }
        };
        player.analytics.queue.current = new PeriodId("p", -1);
        player.events = new EventRegistry();
        player.events.listeners.add(seen::add);
        ExtendedRecord record = new ExtendedRecord();
        record.listener = new PlayerListener();
        record.listener.owner = player;
        SyncToken token = new SyncToken();

        // Kind 18 runs on its own thread so the test can hold the token's monitor first. The
        // worker then blocks on it, which shows the release synchronizes on the token before it
        // sends anything.
        Thread worker = new Thread(new TaskRunnable(18, record, token));
        synchronized (token) {
            worker.start();
            while (worker.getState() != Thread.State.BLOCKED && worker.isAlive()) Thread.yield();
            // Nothing has been sent while the test still holds the token.
            assertTrue(seen.isEmpty());
        }
        worker.join(5000);
        // Once the monitor is released, exactly this one send arrives, with time@p, the flag and
        // the event kind as recorded.
        assertEquals(Arrays.asList("time@p", 1013, 15), seen.get(0));

        PlayerEvent event = new PlayerEvent();
        // Kind 19 hands the same PlayerEvent instance to the registry's listener on the main
        // looper.
        post(19, record, event);
        assertSame(event, seen.get(1));
    }

    /**
     * Builds an AudioRouting in which every call returns the given device, so its routed device is
     * that device.
     */
    private static AudioRouting routing(AudioDeviceInfo device) {
        return (AudioRouting) Proxy.newProxyInstance(AudioRouting.class.getClassLoader(), new Class<?>[] {AudioRouting.class}, (proxy, method, args) -> device);
    }

    @Test
    public void routedDeviceUpdatesCapabilitiesFromTheHdmiPlugOnTheHandler() {
        Context context = RuntimeEnvironment.getApplication();
        // A sticky broadcast stays available after it is sent, so the capabilities can be read
        // from it later, during the kind 20 run.
        context.sendStickyBroadcast(new Intent(AudioManager.ACTION_HDMI_AUDIO_PLUG).putExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 1)
                .putExtra(AudioManager.EXTRA_ENCODINGS, new int[] {AudioFormat.ENCODING_AC3, AudioFormat.ENCODING_E_AC3}).putExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 6));
        RouteInfo info = new RouteInfo(context, null) {
            public void update(Capabilities capabilities) { seen.add(capabilities); }
        };
        RouterImpl router = new RouterImpl();
        router.routeInfo = info;
        AudioRouterHolder owner = new AudioRouterHolder();
        owner.target = router;
        RouteHolder holder = new RouteHolder();
        holder.handler = main;
        holder.owner = owner;
        holder.router = new RouterState();
        AudioDeviceInfo hdmi = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HDMI).build();

        // Kind 20 only posts its work to holder.handler, so nothing is seen until the main looper
        // is drained.
        run(20, holder, routing(hdmi));
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        Capabilities capabilities = (Capabilities) seen.get(0);
        assertArrayEquals(new int[] {AudioFormat.ENCODING_AC3, AudioFormat.ENCODING_E_AC3}, capabilities.encodings);
        assertEquals(6, capabilities.maxChannelCount);
        // The stored device is compared with the next one: the same device again produces no
        // update below.
        assertSame(hdmi, info.routedDevice);

        // The same device again, no routed device, or no router yet: nothing is updated.
        run(20, holder, routing(hdmi));
        run(20, holder, routing(null));
        // Without a RouterState, kind 20 does nothing even for a new device.
        holder.router = null;
        run(20, holder, routing(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
    }

    @Test
    public void queueTokenLockLoaderAndFutureKinds() throws Exception {
        Dispatcher dispatcher = new Dispatcher(main) {
            public void deliver(Event event) { seen.add(event); }
        };
        Event event = new Event();
        // Kind 22 hands the event to the dispatcher's handler, so delivery waits until the looper
        // runs.
        run(22, dispatcher, event);
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(event), seen);

        List<String> steps = new ArrayList<>();
        Runnable failing = () -> { throw new IllegalArgumentException("task failed"); };
        // Kind 23 releases the token even though the task throws. The exception still propagates,
        // and "token released" is the first step recorded.
        assertThrows(IllegalArgumentException.class, () -> run(23, failing, (ResourceToken) () -> steps.add("token released")));

        ChannelConfig config = new ChannelConfig();
        LockHolder lock = new LockHolder() {
            public void reset() { steps.add("reset"); }
        };
        config.releasable = (Releasable) () -> steps.add("released");
        config.lockHolder = lock;
        // Kind 25 calls release on the releasable, then reset on the lock holder, and then runs
        // the inner task while holding lock.lock. The inner kind 27 records that as locked=true.
        run(25, config, new TaskRunnable(27, (Acceptor) v -> steps.add(v + " locked=" + Thread.holdsLock(lock.lock)), "inner"));
        assertEquals(Arrays.asList("token released", "released", "reset", "inner locked=true"), steps);

        Loader loader = new Loader() {
            public Object load(EventRegistry registry, Object options, int flags) { return options + "/" + registry.listeners.size() + "/" + flags; }
        };
        loader.options = "opts";
        EventRegistry registry = new EventRegistry();
        registry.listeners.add(seen::add);
        // Kind 26 calls load with the registry, the loader's options and flags 0, and stores the
        // return value in loader.result. opts, one listener and 0 give opts/1/0.
        run(26, loader, registry);
        assertEquals("opts/1/0", loader.result.get());

        CompletableFuture<Object> future = new CompletableFuture<>();
        futures.TaskHolder task = new futures.TaskHolder() {
            public void complete(Object value) {
                if (!future.complete(value)) throw new IllegalStateException("already done");
            }
        };
        // Kind 17 completes the task. A second value does not make the run fail, and the future
        // keeps the first value.
        run(17, task, "first");
        run(17, task, "second");
        assertEquals("first", future.get());
    }
}
