/*
 * Drives the background worker through its Pigeon channels on the foreground engine. Each test
 * saves enable, lock or settings state, then calls ImmichApp.onCreate again to act as a fresh app
 * start. It checks what WorkManager holds under the unique name "BackgroundWorker" and whether
 * BackgroundWorker.instanceReference holds a running worker. The waits run the main looper until
 * the expected state appears.
 */
package app.alextran.immich.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import app.alextran.immich.Channels;
import app.alextran.immich.ImmichApp;
import app.holder.PolymorphicHolder;
import background.BackgroundWorkerSettings;
import com.google.android.material.datepicker.h_2;
import engine.EngineRegistry;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import worker.WorkerFlutterApi;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkerTest {
    /**
     * What a successful call with no value decodes to: a one-element list holding null.
     */
    private static final List<Object> OK = Collections.singletonList(null);

    private final Channels app = new Channels();
    private final ImmichApp immichApp = (ImmichApp) RuntimeEnvironment.getApplication();

    /**
     * The request queued under the unique name "BackgroundWorker", or null when nothing is queued.
     */
    private static OneTimeWorkRequest enqueued() {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).uniqueWork.get("BackgroundWorker");
    }

    /**
     * Fails the test if done does not hold within 10 s.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        assertTrue(Channels.idleUntil(done, 10_000));
    }

    /** Enables the worker with no delay and starts the app again; gives the run once its engine is up. */
    private BackgroundWorker startRun() throws Exception {
        // Charging is not required and the delay is 0 s, so the run queued by the next onCreate
        // can start at once.
        assertEquals(OK, app.call("BackgroundWorkerFgHostApi.enable", null));
        assertEquals(OK, app.call("BackgroundWorkerFgHostApi.configure",
                Collections.singletonList(new BackgroundWorkerSettings(false, 0))));
        // Calling onCreate again stands in for a new app start, which queues the worker from the
        // saved settings.
        immichApp.onCreate();
        idleUntil(() -> BackgroundWorker.instanceReference.get() != null);
        return BackgroundWorker.instanceReference.get();
    }

    @Test
    public void lockHoldsTheEngineActiveSoNoWorkerIsEnqueued() throws Exception {
        // EngineRegistry.activeCount is shared across the process, so the check below is made
        // relative to this starting value.
        int before = EngineRegistry.activeCount.get();
        assertEquals(OK, app.call("BackgroundWorkerFgHostApi.enable", null));
        assertEquals(OK, app.call("BackgroundWorkerLockApi.lock", null));
        // Two locks raise the count by one only: a second lock on an already locked engine does
        // not count it again.
        assertEquals(OK, app.call("BackgroundWorkerLockApi.lock", null));
        assertEquals(before + 1, EngineRegistry.activeCount.get());
        // While the lock holds the engine active, a fresh start queues no worker even though the
        // worker is enabled.
        immichApp.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(enqueued());
        // Two unlocks bring the count back to its starting value.
        assertEquals(OK, app.call("BackgroundWorkerLockApi.unlock", null));
        assertEquals(OK, app.call("BackgroundWorkerLockApi.unlock", null));
        assertEquals(before, EngineRegistry.activeCount.get());
        // After disable, a fresh start also queues nothing.
        assertEquals(OK, app.call("BackgroundWorkerFgHostApi.disable", null));
        immichApp.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(enqueued());
    }

    @Test
    public void workerRunsInABackgroundEngineAndItsCancelReachesDart() throws Exception {
        // The foreground engine answers false; the same call made from the worker's engine below
        // answers true.
        assertEquals(Collections.singletonList(false), app.call("BackgroundWorkerFgHostApi.wasLaunchedInBackground", null));
        assertEquals(OK, app.call("BackgroundWorkerFgHostApi.saveNotificationMessage", Arrays.asList("Backup", "Uploading")));
        BackgroundWorker worker = startRun();
        // The worker engine's messenger, used below to call the host from that engine and to
        // answer in place of its Dart side.
        h_2 engine = (h_2) worker.flutterApi.messenger;
        p8.l codec = (p8.l) WorkerFlutterApi.codec.getValue();
        AtomicReference<Object> launched = new AtomicReference<>();
        // The reply is checked right after send with no looper run, so the host answers this call
        // synchronously.
        engine.send(Channels.PREFIX + "BackgroundWorkerFgHostApi.wasLaunchedInBackground", codec.encodeMessage(null),
                bytes -> launched.set(codec.decodeMessage(bytes)));
        assertEquals(Collections.singletonList(true), launched.get());
        AtomicInteger cancels = new AtomicInteger();
        // Answers each cancel with an empty reply and counts it, acting as the worker's Dart side.
        engine.setMessageHandler(Channels.PREFIX + "BackgroundWorkerFlutterApi.cancel", (message, reply) -> {
            cancels.incrementAndGet();
            reply.accept(codec.encodeMessage(Collections.emptyList()));
        }, null);

        // Configured anew and started again: the running worker is stopped and the next run waits.
        assertEquals(OK, app.call("BackgroundWorkerFgHostApi.configure",
                Collections.singletonList(new BackgroundWorkerSettings(true, 3600))));
        // The saved settings are read back as given: charging required and a delay of 3600 s.
        assertEquals(new BackgroundWorkerSettings(true, 3600), new PolymorphicHolder(immichApp, 11).loadBackgroundWorkerConfig());
        immichApp.onCreate();
        // The restart stops the running worker; the wait ends once its instance is cleared, and
        // the cancel has reached Dart exactly once.
        idleUntil(() -> BackgroundWorker.instanceReference.get() == null);
        assertEquals(1, cancels.get());
        OneTimeWorkRequest next = enqueued();
        assertTrue(next.constraints.requiresCharging);
        // The delay is saved in seconds and queued in milliseconds: 3600 s gives 3 600 000 ms.
        assertEquals(3_600_000L, next.initialDelayMillis);
        assertEquals(OK, app.call("BackgroundWorkerFgHostApi.disable", null));
        immichApp.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After disable, a restart leaves the queued request in place: the very same object is
        // still queued.
        assertSame(next, enqueued());
    }

    @Test
    public void runEndsWhenNoDartSideAnswersTheCancel() throws Exception {
        // No cancel handler is set on the worker's engine in this test, yet the run still ends
        // after the reconfigure and restart.
        startRun();
        assertEquals(OK, app.call("BackgroundWorkerFgHostApi.configure",
                Collections.singletonList(new BackgroundWorkerSettings(false, 3600))));
        immichApp.onCreate();
        idleUntil(() -> BackgroundWorker.instanceReference.get() == null);
    }

    @Test
    public void storedDelayInMillisecondsIsReadAsSeconds() {
        // A stored value of 90 000 under the seconds key is loaded as 90 seconds, divided by 1000.
        immichApp.getSharedPreferences("background_worker", 0).edit()
                .putLong("BackgroundWorker::minDelaySeconds", 90_000).commit();
        assertEquals(new BackgroundWorkerSettings(false, 90), new PolymorphicHolder(immichApp, 11).loadBackgroundWorkerConfig());
    }
}
