package app.glance.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.glance.session.SessionWorker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionWorkerTest {
    private static final class Handle implements execution.ContinuationHandle {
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
    private static final class Caller extends coroutines.ContinuationBase {
        Caller() {
            super(null);
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public Object invokeSuspend(Object result) {
            return result;
        }
    }

    @Test
    public void workerRunsItsSessionAndContinuationsResumeIt() {
        SessionCoordinator coordinator = SessionDefaults.defaults;
        SessionStore store = coordinator.store;
        sessions.WidgetSession session = new sessions.WidgetSession();
        session.events.add("tap");
        session.events.add("resize");
        store.sessions.put("widget-7", session);
        SessionWorker worker = new SessionWorker("widget-7", 45000, store);

        // The manager's lock runs the session lookup; resuming its continuation hands back the session.
        KeyedContinuation keyed = new KeyedContinuation(store, new Caller());
        assertSame(session, store.withKey("widget-7", new InputLambda(worker, null), keyed));
        assertSame(session, keyed.invokeSuspend(kotlin.Unit.INSTANCE));
        assertEquals(Integer.MIN_VALUE, keyed.label);
        FlowContinuation flow = new FlowContinuation(coordinator, new Caller());
        assertSame(session, coordinator.process(new InputLambda(worker, null), flow));
        assertSame(session, flow.invokeSuspend(kotlin.Unit.INSTANCE));
        ContextContinuation context = new ContextContinuation(store, new Caller());
        assertSame(session, store.withContext(null, new InputLambda(worker, null), context));
        assertSame(session, context.invokeSuspend(kotlin.Unit.INSTANCE));

        // The worker's continuation re-enters doWork, which runs the session over its two events.
        ExtendedRecord record = new ExtendedRecord(worker, new Caller());
        assertEquals(2, record.invokeSuspend(kotlin.Unit.INSTANCE));
        assertTrue(session.events.isEmpty());
        TaggedValue run = new TaggedValue(session, new Caller());
        session.events.add("tap");
        assertEquals(1, session.run(null, null, run));
        assertEquals(1, run.invokeSuspend(kotlin.Unit.INSTANCE));

        // The runner starts the session timer with the worker's timeout.
        SessionTimer timer = new SessionTimer();
        long before = System.currentTimeMillis();
        assertSame(kotlin.Unit.INSTANCE, new WorkerRunner(timer, null, worker).invoke(new Handle()));
        assertTrue(timer.deadline >= before + 45000 && timer.deadline <= System.currentTimeMillis() + 45000);
    }

    @Test
    public void frameClockResumesAwaitersWithTheFrameResult() {
        ObjectHolder clock = new ObjectHolder(new SessionTimer());
        Handle waiter = new Handle();
        Object suspended = clock.withFrameNanos(waiter, new functions.ResultCallback() {
            @Override
            public Object invoke(Object nanos) {
                return (Long) nanos / 1000;
            }
        });
        assertSame(intrinsics.SuspendMarker.COROUTINE_SUSPENDED, suspended);
        clock.channel.sendFrame(16_000_000L);
        assertEquals(16_000L, waiter.resumed);
        assertSame(clock, clock.get(composer.FrameClock.Key));
        assertSame(execution.ExecutionContext.EMPTY, clock.minusKey(composer.FrameClock.Key));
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
        store.UpdateQueue queue = new store.UpdateQueue();
        queue.channel = channel;
        persist.UpdateMessage first = new persist.UpdateMessage(), second = new persist.UpdateMessage();
        first.ack = new tasks.CompletableTask();
        second.ack = new tasks.CompletableTask();
        channel.trySend(first);
        channel.trySend(second);
        Throwable[] seen = {new Throwable()};
        new DispatchLambda(13, (handlers.ErrorHandler) cause -> seen[0] = cause, queue).invoke(null);
        assertEquals(null, seen[0]);
        assertTrue(first.ack.deferred.getCompletionExceptionOrNull() instanceof java.util.concurrent.CancellationException);
        assertTrue(second.ack.deferred.isCancelled());
        assertEquals(null, channels.ChannelResults.valueOrNull(channel.trySend("late")));

        // Kind 0: only the first call sends.
        channels.ChannelSource signals = new channels.ChannelSource();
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
        lifecycle.invoke(androidx.lifecycle.m_2.ON_PAUSE);
        assertEquals(null, watcher.enabled.getValue());
        lifecycle.invoke(androidx.lifecycle.m_2.ON_RESUME);
        assertEquals(manager.isEnabled(), watcher.enabled.getValue());
        assertEquals(manager.isTouchExplorationEnabled(), watcher.touchExplorationEnabled.getValue());
    }
}
