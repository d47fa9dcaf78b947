/*
 * Drives the glance session runtime by calling its continuations, worker, frame clock and
 * multi-kind DispatchLambda directly, without a coroutine dispatcher. Each continuation is built
 * around a Caller and resumed by calling invokeSuspend with Unit, which re-enters the function
 * that created it and returns that function's result. The session test uses
 * SessionDefaults.defaults and its store, with sessions keyed by widget id. DispatchLambda takes
 * an integer kind plus two captured values, and the remaining tests invoke many kinds with Android
 * objects that Robolectric supplies, checking the effect each kind has.
 */
package app.glance.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.compose.ui.layout.b_2;
import androidx.glance.session.SessionWorker;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Looper, Choreographer, activities and system services that the dispatch
 * kinds touch.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionWorkerTest {
    /**
     * A minimal continuation that keeps whatever it is resumed with, so a value delivered later,
     * such as a frame callback's result, can be read back.
     */
    private static final class Handle implements kotlin.coroutines.Continuation<Object> {
        Object resumed;

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumed = result;
        }
    }

    // The caller's continuation, which the session continuations complete into.
    private static final class Caller extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        Caller() {
            super(null);
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public Object invokeSuspend(Object result) {
            // Returns its input unchanged, so this continuation never suspends.
            return result;
        }
    }

    @Test
    public void workerRunsItsSessionAndContinuationsResumeIt() {
        // The shared default coordinator and its store are used, so the session put here is what
        // every lookup below finds.
        SessionCoordinator coordinator = SessionDefaults.defaults;
        SessionStore store = coordinator.store;
        sessions.WidgetSession session = new sessions.WidgetSession();
        session.events.add("tap");
        session.events.add("resize");
        // The key matches the id the worker is created with.
        store.sessions.put("widget-7", session);
        // The timeout given here is what WorkerRunner later hands to the session timer.
        SessionWorker worker = new SessionWorker("widget-7", 45000, store);

        // The manager's lock runs the session lookup; resuming its continuation hands back the session.
        KeyedContinuation keyed = new KeyedContinuation(store, new Caller());
        // withKey returns the session directly instead of suspending.
        assertSame(session, store.withKey("widget-7", new InputLambda(worker, null), keyed));
        // Resuming re-enters the lookup and yields the same session. The label is left at
        // Integer.MIN_VALUE, with only its high bit set.
        assertSame(session, keyed.invokeSuspend(kotlin.Unit.INSTANCE));
        assertEquals(Integer.MIN_VALUE, keyed.label);
        // Coordinator.process follows the same pattern: the direct call and the resumed
        // continuation both produce the session.
        FlowContinuation flow = new FlowContinuation(coordinator, new Caller());
        assertSame(session, coordinator.process(new InputLambda(worker, null), flow));
        assertSame(session, flow.invokeSuspend(kotlin.Unit.INSTANCE));
        // withContext with a null context behaves the same way.
        ContextContinuation context = new ContextContinuation(store, new Caller());
        assertSame(session, store.withContext(null, new InputLambda(worker, null), context));
        assertSame(session, context.invokeSuspend(kotlin.Unit.INSTANCE));

        // The worker's continuation re-enters doWork, which runs the session over its two events.
        ExtendedRecord record = new ExtendedRecord(worker, new Caller());
        // The returned 2 is the number of events processed, and the queue is empty afterwards.
        assertEquals(2, record.invokeSuspend(kotlin.Unit.INSTANCE));
        assertTrue(session.events.isEmpty());
        // A direct run over one queued event returns 1, and resuming its TaggedValue continuation
        // reports the same count.
        TaggedValue run = new TaggedValue(session, new Caller());
        session.events.add("tap");
        assertEquals(1, session.run(null, null, run));
        assertEquals(1, run.invokeSuspend(kotlin.Unit.INSTANCE));

        // The runner starts the session timer with the worker's timeout.
        SessionTimer timer = new SessionTimer();
        // The deadline is bounded by the clock before and after the call, each plus 45000 ms,
        // because the exact start time is not observable.
        long before = System.currentTimeMillis();
        assertSame(kotlin.Unit.INSTANCE, new WorkerRunner(timer, null, worker).invoke(new Handle()));
        assertTrue(timer.deadline >= before + 45000 && timer.deadline <= System.currentTimeMillis() + 45000);
    }

    @Test
    public void frameClockResumesAwaitersWithTheFrameResult() {
        // The frame clock wraps a SessionTimer and receives frames through its channel.
        ObjectHolder clock = new ObjectHolder(new SessionTimer());
        Handle waiter = new Handle();
        // The callback turns nanoseconds into microseconds, so a 16,000,000 ns frame resumes the
        // waiter with 16,000.
        Object suspended = clock.withFrameNanos(waiter, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object nanos) {
                return (Long) nanos / 1000;
            }
        });
        assertSame(kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(), suspended);
        // Sending a frame runs the pending callback and resumes the waiter with its result.
        clock.channel.sendFrame(16_000_000L);
        assertEquals(16_000L, waiter.resumed);
        // As a context element under FrameClock.Key, get returns the clock itself and minusKey
        // leaves the empty context.
        assertSame(clock, clock.get(composer.FrameClock.Key));
        assertSame(execution.ExecutionContext.EMPTY, clock.minusKey(composer.FrameClock.Key));
        // fold reaches the clock once, so exactly one "+clock" is appended.
        assertEquals("start+clock", clock.fold((acc, element) -> acc + (element == clock ? "+clock" : ""), "start"));
        clock.cancelJob();
        assertEquals(5, clock.state);

        // Each call makes a fresh, active job.
        BooleanWrapper newJob = new BooleanWrapper(0);
        tasks.Task first = (tasks.Task) newJob.invoke();
        assertNotSame(first, newJob.invoke());
        assertTrue(first.job.isActive());
    }

    @Test
    public void dispatchKindsCloseUpdatesSignalOnceAndWatchAccessibility() {
        // Kind 13: a cancelled DataStore scope closes its queue and fails every waiting update.
        channels.ChannelSource channel = new channels.ChannelSource();
        // The queue reads from this channel, and each of the two messages carries its own
        // completable ack.
        store.UpdateQueue queue = new store.UpdateQueue();
        queue.channel = channel;
        persist.UpdateMessage first = new persist.UpdateMessage(), second = new persist.UpdateMessage();
        first.ack = new tasks.CompletableTask();
        second.ack = new tasks.CompletableTask();
        channel.trySend(first);
        channel.trySend(second);
        // seen starts with a placeholder throwable, so the later null proves the handler ran with
        // a null cause.
        Throwable[] seen = {new Throwable()};
        new DispatchLambda(13, (handlers.ErrorHandler) cause -> seen[0] = cause, queue).invoke(null);
        assertEquals(null, seen[0]);
        // The first ack completes with a CancellationException and the second is cancelled. After
        // that, a late send yields no value.
        assertTrue(first.ack.deferred.getCompletionExceptionOrNull() instanceof java.util.concurrent.CancellationException);
        assertTrue(second.ack.deferred.isCancelled());
        assertEquals(null, channels.ChannelResults.valueOrNull(channel.trySend("late")));

        // Kind 0: only the first call sends.
        channels.ChannelSource signals = new channels.ChannelSource();
        // Kind 0 pairs a flag with a signal channel. After two invokes the channel holds a single
        // Unit, and the next receive finds nothing.
        DispatchLambda once = new DispatchLambda(0, new java.util.concurrent.atomic.AtomicBoolean(), signals);
        once.invoke(null);
        once.invoke(null);
        assertSame(kotlin.Unit.INSTANCE, channels.ChannelResults.valueOrNull(signals.tryReceive()));
        assertEquals(null, channels.ChannelResults.valueOrNull(signals.tryReceive()));

        // Kind 12: ON_RESUME reads the manager's state and starts listening; other events do nothing.
        android.view.accessibility.AccessibilityManager manager = (android.view.accessibility.AccessibilityManager)
                org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        widgets.AccessibilityWatcher watcher = new widgets.AccessibilityWatcher();
        DispatchLambda lifecycle = new DispatchLambda(12, watcher, manager);
        // ON_PAUSE leaves the watcher's enabled state unset.
        lifecycle.invoke(androidx.lifecycle.m_2.ON_PAUSE);
        assertEquals(null, watcher.enabled.getValue());
        lifecycle.invoke(androidx.lifecycle.m_2.ON_RESUME);
        assertEquals(manager.isEnabled(), watcher.enabled.getValue());
        assertEquals(manager.isTouchExplorationEnabled(), watcher.touchExplorationEnabled.getValue());
    }

    @Test
    public void dispatchKindsRegisterAndReleaseAndroidCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> seen = new ArrayList<>();
        // Kinds 2 and 3: callbacks go to the application; the result unregisters them.
        platform.ConfigurationCallbacks config = new platform.ConfigurationCallbacks() {
            public void onConfigurationChanged(Configuration c) { seen.add(c); }
            public void onLowMemory() { }
        };
        platform.ResourceCallbacks resources = new platform.ResourceCallbacks() {
            public void onConfigurationChanged(Configuration c) { }
            public void onLowMemory() { seen.add("low"); }
        };
        // Kinds 2 and 3 both return an UnregisterCallbacks handle, and events dispatched on the
        // Application reach both registrations.
        foundation.UnregisterCallbacks first = (foundation.UnregisterCallbacks) new DispatchLambda(2, activity, config).invoke(null);
        foundation.UnregisterCallbacks second = (foundation.UnregisterCallbacks) new DispatchLambda(3, activity, resources).invoke(null);
        Configuration changed = new Configuration();
        app.onConfigurationChanged(changed);
        app.onLowMemory();
        assertEquals(asList(changed, "low"), seen);
        // After both handles are disposed, later application events reach neither callback, so the
        // list stays at two entries.
        first.dispose();
        second.dispose();
        app.onConfigurationChanged(changed);
        app.onLowMemory();
        assertEquals(2, seen.size());

        // Kinds 6 and 7: an ended frame wait drops its task from the scheduler and the choreographer.
        platform.FrameTask cancelled = nanos -> seen.add("cancelled"), kept = nanos -> seen.add("kept");
        platform.FrameScheduler scheduler = new platform.FrameScheduler();
        scheduler.pendingTasks.add(cancelled);
        scheduler.pendingTasks.add(kept);
        // Kind 6 removes the given task from the pending list and leaves kept.
        new DispatchLambda(6, scheduler, cancelled).invoke(null);
        assertEquals(singletonList(kept), scheduler.pendingTasks);
        platform.ChoreographerRef ref = new platform.ChoreographerRef();
        ref.choreographer = Choreographer.getInstance();
        // Both tasks are posted to the main Choreographer. Kind 7, invoked with a
        // CancellationException, removes the cancelled one, so idling 100 ms runs only kept.
        Choreographer.getInstance().postFrameCallback(cancelled);
        Choreographer.getInstance().postFrameCallback(kept);
        new DispatchLambda(7, ref, cancelled).invoke(new CancellationException());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Index 2 is the first entry after the configuration and low-memory entries.
        assertEquals("kept", seen.get(2));
        assertEquals(3, seen.size());

        // Kind 8: the forward-focus target is searched upward from the view, up to the root.
        LinearLayout root = new LinearLayout(activity);
        FrameLayout group = new FrameLayout(activity);
        View from = new View(activity), target = new View(activity);
        from.setId(11);
        target.setId(12);
        from.setNextFocusForwardId(12);
        group.addView(from);
        root.addView(group);
        root.addView(target);
        // Kind 8 returns true when its captured view is the one found for from's
        // next-focus-forward id, 12, which is target. With group captured instead, it returns
        // false.
        assertEquals(true, new DispatchLambda(8, root, target).invoke(from));
        assertEquals(false, new DispatchLambda(8, root, group).invoke(from));

        // Kind 10: each layout calls back until the effect is disposed.
        activity.setContentView(root);
        effects.DisposeEffect effect = (effects.DisposeEffect) new DispatchLambda(10, from, (kotlin.jvm.functions.Function0) () -> seen.add("layout")).invoke(null);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        effect.dispose();
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        // Only the layout dispatched before dispose adds "layout".
        assertEquals(asList("kept", "layout"), seen.subList(2, seen.size()));
    }

    @Test
    public void dispatchKindsUpdateComposeState() {
        // Kinds 4 and 5: a disposed session releases each live request once.
        input.InputConnector connector = new input.InputConnector() { };
        platform.InputSessionOwner owner = new platform.InputSessionOwner();
        owner.state = new textinput.SessionState();
        // The state starts with a pending request and a disposal counter, and kind 5 clears the
        // request.
        owner.state.pending.set("request");
        int[] handleDisposed = {0};
        owner.state.handle = () -> handleDisposed[0]++;
        // Kind 4 builds an InputSession bound to the connector.
        platform.InputSession session = (platform.InputSession) new DispatchLambda(4, connector, owner).invoke(null);
        assertSame(connector, session.connector);
        List<Object> released = new ArrayList<>();
        class Ref extends textinput.ConnectionRef {
            public void release(input.InputRequest request) { released.add(request); }
        }
        Ref live = new Ref(), idle = new Ref();
        input.InputRequest request = new input.InputRequest() { };
        live.request = request;
        // Three weak entries: one ref with a request, one without, and one with a null referent,
        // so only the first has a request to release.
        session.connections.items = new Object[] {new node.WeakEntry(live), new node.WeakEntry(idle), new node.WeakEntry(null)};
        session.connections.size = 3;
        DispatchLambda dispose = new DispatchLambda(5, session, owner);
        dispose.invoke(null);
        // Invoking dispose twice still releases the request once: the ref's request is nulled, the
        // connection list is emptied and the session is marked disposed.
        dispose.invoke(null);
        assertEquals(singletonList(request), released);
        assertTrue(session.disposed);
        assertEquals(null, live.request);
        assertEquals(0, session.connections.size);
        assertEquals(null, owner.state.pending.get());
        // The state's handle has been disposed twice across the kind 4 and kind 5 calls.
        assertEquals(2, handleDisposed[0]);

        // Kind 9: the first content starts observing the lifecycle; content is set once CREATED.
        List<composable.ComposableLambda> set = new ArrayList<>();
        platform.CompositionWrapper wrapper = new platform.CompositionWrapper();
        // Content passed to the wrapper's original composition is collected in set.
        wrapper.original = set::add;
        androidx.lifecycle.v_2 lifecycle = new androidx.lifecycle.v_2();
        platform.TreeOwners owners = new platform.TreeOwners();
        owners.lifecycleOwner = () -> lifecycle;
        kotlin.jvm.functions.Function2 early = (a, b) -> null, late = (a, b) -> null;
        // The lifecycle is not yet CREATED, so the first call only registers the wrapper as an
        // observer.
        new DispatchLambda(9, wrapper, early).invoke(owners);
        assertEquals(singletonList(wrapper), lifecycle.observers);
        new DispatchLambda(9, wrapper, early).invoke(owners);
        // Once the lifecycle is CREATED, kind 9 sets the late content. After the wrapper is
        // disposed, a further call sets nothing, so one entry remains and its block holds late.
        lifecycle.c = androidx.lifecycle.n_2.CREATED;
        new DispatchLambda(9, wrapper, late).invoke(owners);
        wrapper.disposed = true;
        new DispatchLambda(9, wrapper, early).invoke(owners);
        assertEquals(1, set.size());
        assertSame(late, ((platform.ContentBlock) set.get(0).block).content);

        // Kind 11: the argument is the end and the captured value the start.
        widgets.RangeHolder holder = new widgets.RangeHolder();
        foundation.Endpoint start = new foundation.Endpoint(), end = new foundation.Endpoint();
        // Kind 11 writes a new pair into the holder's range state.
        new DispatchLambda(11, holder, start).invoke(end);
        foundation.EndpointPair range = (foundation.EndpointPair) holder.range.getValue();
        assertSame(start, range.start);
        assertSame(end, range.end);

        // Kind 14: the popup takes the new positioner before it repositions.
        List<Object> calls = new ArrayList<>();
        popup.Positioner positioner = new popup.Positioner() { };
        // The popup logs calls in order, showing that the positioner is set before the position is
        // updated.
        new DispatchLambda(14, new popup.PopupView() {
            public void setPositionProvider(popup.Positioner p) { calls.add(p); }
            public void updatePosition() { calls.add("update"); }
        }, positioner).invoke(null);
        assertEquals(asList(positioner, "update"), calls);

        // Kinds 15 and 16: placed at the origin with the spec's or node's layer block.
        graphics.LayerSpec spec = new graphics.LayerSpec();
        spec.layerBlock = "spec block";
        graphics.LayerNode node = new graphics.LayerNode();
        node.layerBlock = "node block";
        calls.clear();
        // The placeable logs its coordinates and layer block, showing that both kinds place at
        // (0,0).
        layout.PlaceableItem item = (x, y, block) -> calls.add(x + "," + y + " " + block);
        new DispatchLambda(15, item, spec).invoke(new layout.Placer());
        new DispatchLambda(16, item, node).invoke(new layout.Placer());
        assertEquals(asList("0,0 spec block", "0,0 node block"), calls);
    }

    @Test
    public void dispatchKindOneProvidesInsetAndCutoutRulers() {
        layout.InsetsRulers rulers = new layout.InsetsRulers();
        rulers.current = "current";
        rulers.maximum = "maximum";
        layout.InsetsValues values = new layout.InsetsValues();
        // Only left edges are non-zero, so each provided value is the left edge of its rect:
        // current 0, maximum 30, source 5 and target 6.
        values.currentValue = new Rect();
        values.maximumValue = new Rect(30, 0, 0, 0);
        values.sourceValue = new Rect(5, 0, 0, 0);
        values.targetValue = new Rect(6, 0, 0, 0);
        values.sourceRulers = "source";
        values.targetRulers = "target";
        values.visible = new composer.MutableValue();
        values.visible.setValue(false);
        layout.InsetsProvider provider = new layout.InsetsProvider();
        provider.values = new collection.LookupMap();
        provider.values.put(rulers, values);
        layout.InsetsOwner owner = new layout.InsetsOwner();
        layout.InsetsOwner.State state = owner.state = new layout.InsetsOwner.State();
        state.activeTypes = new collection.ElementList();
        state.cutoutBounds = new collection.ElementList();
        // One cutout bound rectangle is paired with one set of cutout rulers, and its edges come
        // back through those rulers.
        composer.MutableValue bounds = new composer.MutableValue();
        bounds.setValue(new Rect(400, 0, 680, 90));
        state.cutoutBounds.add(bounds);
        state.cutoutRulers = singletonList(new layout.CutoutRulers() {
            public Object left() { return "cut-left"; }
            public Object top() { return "cut-top"; }
            public Object right() { return "cut-right"; }
            public Object bottom() { return "cut-bottom"; }
        });
        List<String> provided = new ArrayList<>();
        int[] invalidated = {0};
        // The scope records each ruler and value it is given.
        node.RulerScope scope = new node.RulerScope() {
            public void provide(Object ruler, int value) { provided.add(ruler + "=" + value); }
        };
        node.Coordinator.LayoutNode layoutNode = new node.Coordinator.LayoutNode();
        layoutNode.rulerTracker = () -> invalidated[0]++;
        scope.coordinator = new node.Coordinator() {
            public layout.Coordinates coordinates() {
                return new layout.Coordinates() {
                    // The position (10.4, 20.6) reaches the scope rounded to (10, 21), with x in
                    // the high 32 bits and y in the low 32 bits. The size 1080 by 1920 is packed
                    // the same way.
                    public long positionOf(long local) { return geometry.Offsets.pack(10.4f, 20.6f); }
                    public long size() { return (1080L << 32) | 1920L; }
                };
            }
            public node.Coordinator.LayoutNode layoutNode() { return layoutNode; }
        };
        scope.position = 9223372034707292159L;
        // The global inset type array is replaced with only these rulers and restored in finally,
        // so other tests see the original array.
        layout.InsetsType[] types = b_2.b;
        b_2.b = new layout.InsetsType[] {rulers};
        DispatchLambda rulers1 = new DispatchLambda(1, owner, provider);
        try {
            // No active inset type: nothing is provided.
            rulers1.invoke(scope);
            // With no active type, the scope receives no values and is not marked changed.
            assertTrue(provided.isEmpty() && !scope.changed);
            state.activeTypes.add("statusBars");
            rulers1.invoke(scope);
            assertEquals(asList("current=0", "maximum=30", "cut-left=400", "cut-top=0", "cut-right=680", "cut-bottom=90"), provided);
            assertTrue(scope.changed);
            assertEquals((10L << 32) | 21L, scope.position);
            assertEquals((1080L << 32) | 1920L, scope.size);
            // Once values are provided, the scope takes the rounded position and size, and the
            // node's ruler tracker fires once.
            assertEquals(1, invalidated[0]);
            // While visible, source and target rulers are provided too.
            values.visible.setValue(true);
            provided.clear();
            rulers1.invoke(scope);
            // While visible, the source and target values come between current and maximum.
            assertEquals(asList("current=0", "source=5", "target=6", "maximum=30"), provided.subList(0, 4));
        } finally {
            b_2.b = types;
        }
    }
}
