/*
 * Drives several task and lambda classes whose fields the tests fill in by hand. WorkProcessor
 * starts and ends workers, a player handler and a forwarder feed an EventCollector, and
 * MultiStepLambda launches a sign-in activity or reports the failed launch. Work handed to an
 * executor goes into queued and runs only when a test drains that list. Whatever listeners receive
 * lands in seen for comparison.
 */
package app.net.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.CancellationSignal;
import android.util.Pair;
import app.core2.MultiStepLambda;
import com.google.crypto.tink.internal.p_2;
import credentialapi.CredentialError;
import credentialapi.ResultListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import mediasource.LoadEventInfo;
import mediasource.PeriodId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import workmodel.WorkId;
import workmodel.WorkSpecRecord;
import workprocessing.WorkProcessor;
import workprocessing.WorkSpecLookup;
import workprocessing.WorkToken;

@RunWith(RobolectricTestRunner.class)
public class LeftoverKindsTest {
    private final List<Object> seen = new ArrayList<>();
    /**
     * Each executor here is queued::add, so a test can check state before the queued work runs.
     */
    private final List<Runnable> queued = new ArrayList<>();

    private static WorkToken token(String id, int generation) {
        WorkToken token = new WorkToken();
        token.id = new WorkId();
        token.id.workSpecId = id;
        token.id.generation = generation;
        return token;
    }

    /**
     * The DispatchTask built with 2 and the processor as handle owner starts the token's work;
     * draining queued afterwards finishes each start before the next one begins.
     */
    private void start(WorkProcessor processor, WorkToken token) {
        tasks.TaskHandle handle = new tasks.TaskHandle() {
            public void finish() {}
        };
        handle.owner = processor;
        new DispatchTask(handle, token, (Object) null, 2).run();
        queued.forEach(Runnable::run);
        queued.clear();
    }

    /**
     * Tokens for spec a with generations 0 and 1 share one runner, and repeating generation 0 adds
     * nothing; a spec the database can't find is reported to listeners at once with reschedule
     * false.
     */
    @Test
    public void processorStartsOneRunnerPerSpecAndReportsItsEnd() {
        WorkSpecRecord spec = new WorkSpecRecord();
        spec.id = token("a", 0).id;
        WorkProcessor processor = new WorkProcessor();
        processor.database = new androidx.work.impl.WorkDatabase() {
            // Only spec a resolves; every other id gets null, which is why "gone" is reported
            // without a runner.
            public Object n(Object lookup) { return ((WorkSpecLookup) lookup).workSpecId.equals("a") ? spec : null; }
        };
        processor.taskExecutor = new executors.TaskExecutorHolder();
        processor.taskExecutor.serialExecutor = (concurrency.SerialExecutor) queued::add;
        processor.taskExecutor.dispatcher = new async.Dispatcher() {};
        processor.listeners.add((id, reschedule) -> seen.add(id.workSpecId + " " + reschedule));

        start(processor, token("a", 0));
        Object runner = processor.getWorker("a");
        start(processor, token("a", 0));
        start(processor, token("a", 1));
        start(processor, token("gone", 0));
        assertSame(runner, processor.getWorker("a"));
        // Two tokens, not three: the repeated (a, 0) token is not stored twice.
        assertEquals(2, ((java.util.Set<?>) processor.tokens.get("a")).size());
        assertEquals(Arrays.asList("a false", "gone false"), seen);

        futures.FutureHolder failed = new futures.FutureHolder();
        // Each completion is reported with its future's outcome: the exception gives reschedule
        // true and a set false gives false; afterwards no worker is registered under a.
        failed.future.setException(new IllegalStateException());
        new DispatchTask(processor, failed, runner, 1).run();
        futures.FutureHolder done = new futures.FutureHolder();
        done.future.set(false);
        new DispatchTask(processor, done, runner, 1).run();
        assertNull(processor.getWorker("a"));
        assertEquals(Arrays.asList("a false", "gone false", "a true", "a false"), seen);
    }

    /**
     * An update with first, second and reading, then an empty one, leave b empty and e, f and d
     * holding first, reading and second.
     */
    @Test
    public void mediaQueueUpdateAndSourceEventReachTheCollector() {
        analytics.EventCollector collector = new analytics.EventCollector() {
            public void onSourceEvent(Integer window, PeriodId period, LoadEventInfo info) { seen.add(window + " " + period.periodUid + " " + info); }
        };
        collector.queueTracker = new p_2();
        collector.player = new player.PlayerCore();
        player.PlayerEventHandler handler = new player.PlayerEventHandler();
        handler.eventCollector = collector;
        PeriodId first = new PeriodId("p1", -1);
        PeriodId second = new PeriodId("p2", -1);
        PeriodId reading = new PeriodId("p2", 0);
        collector.queueTracker.d = second;
        new DispatchTask(handler, new immutable.ListBuilder().add(first).add(second), reading, 19).run();
        new DispatchTask(handler, new immutable.ListBuilder(), (Object) null, 19).run();
        assertEquals(Arrays.asList(), collector.queueTracker.b);
        assertEquals(Arrays.asList(first, reading, second), Arrays.asList(collector.queueTracker.e, collector.queueTracker.f, collector.queueTracker.d));

        player.SourceEventForwarder forwarder = new player.SourceEventForwarder();
        forwarder.owner = new player.SourceEventForwarder.Owner();
        forwarder.owner.collector = collector;
        LoadEventInfo info = new LoadEventInfo();
        // The Pair supplies window 3 and period second, so the collector receives "3 p2" with the
        // same info object.
        new DispatchTask(forwarder, Pair.create(3, second), info, 20).run();
        assertEquals(Arrays.asList("3 p2 " + info), seen);
    }

    /**
     * A plain activity gets a BEGIN_SIGN_IN intent, and a context whose startActivity throws
     * SecurityException yields one CredentialError with the selector message; an already-cancelled
     * signal adds no second error.
     */
    @Test
    public void signInOpensTheHiddenActivityOrReportsTheFailedLaunch() {
        ResultListener listener = new ResultListener() {
            public void handle(Object result) { seen.add(result); }
            public void onResult(Object error) { seen.add(((CredentialError) error).message); }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Z1.c_2 request = new Z1.c_2() {
            public Executor e() { return queued::add; }
            public S1.i_2 callback() { return null; }
        };
        request.d = activity;
        auth.SignInResult response = new auth.SignInResult(null);
        new MultiStepLambda(new CancellationSignal(), request, (Executor) queued::add, listener, 4).invoke(response);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("BEGIN_SIGN_IN", started.getStringExtra("TYPE"));

        request.d = new android.content.ContextWrapper(activity) {
            public void startActivity(Intent intent) { throw new SecurityException(); }
        };
        // The SecurityException does not escape invoke; it becomes a CredentialError passed to
        // onResult.
        new MultiStepLambda(new CancellationSignal(), request, (Executor) queued::add, listener, 4).invoke(response);
        CancellationSignal cancelled = new CancellationSignal();
        cancelled.cancel();
        new MultiStepLambda(cancelled, request, (Executor) queued::add, listener, 4).invoke(response);
        queued.forEach(Runnable::run);
        assertEquals(Arrays.asList("Failed to launch the selector UI."), seen);
        // The throwing wrapper never reaches the shadow activity, and the first launch was already
        // taken above, so nothing remains.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
