package app.alextran.immich.background;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.holder.PolymorphicHolder;
import app.ui.colors.ActionRunnable;

import background.BackgroundWorkerSettings;

import support.AppSupport;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import worker.WorkerFlutterApi;

/**
 * A run of the background worker: a Flutter engine of its own, with the app's channels, for the
 * Dart side to work in. While it runs, instanceReference holds it. When WorkManager stops it, the
 * Dart side is asked to stop (BackgroundWorkerFlutterApi.cancel, on the main thread); the run ends
 * when Dart answers.
 */
public final class BackgroundWorker extends Worker {
    public static final AtomicReference<BackgroundWorker> instanceReference = new AtomicReference<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CountDownLatch finished = new CountDownLatch(1);
    public WorkerFlutterApi flutterApi;
    private boolean stopped;

    public BackgroundWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Schedules a run while the worker is enabled, with the stored settings: after the minimum
     * delay, and only while charging if that is asked. A run already waiting is replaced.
     */
    public static void enqueue(Context context) {
        PolymorphicHolder holder = new PolymorphicHolder(context, 11);
        if (!holder.getPrefs().getBoolean(S1.k.ENABLED_KEY, false)) {
            return;
        }
        BackgroundWorkerSettings settings = holder.loadBackgroundWorkerConfig();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BackgroundWorker.class)
                .setConstraints(new Constraints.Builder().setRequiresCharging(settings.getRequiresCharging()).build())
                .setInitialDelay(settings.getMinimumDelaySeconds(), TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("BackgroundWorker", ExistingWorkPolicy.REPLACE, request);
    }

    @Override
    public Result doWork() {
        mainHandler.post(this::startEngine);
        try {
            finished.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return Result.success();
    }

    // The engine is set up and stopped on the main thread, so a stop is never missed.
    private void startEngine() {
        if (stopped) {
            finish();
            return;
        }
        f8.c_2 engine = new f8.c_2(getApplicationContext());
        AppSupport.configureFlutterChannels(getApplicationContext(), engine);
        flutterApi = new WorkerFlutterApi(engine.c.D, "");
        instanceReference.set(this);
    }

    @Override
    public void onStopped() {
        mainHandler.post(() -> {
            stopped = true;
            if (flutterApi == null) {
                finish();
            } else {
                new ActionRunnable(19, flutterApi, this).run();
            }
        });
    }

    public void finish() {
        instanceReference.compareAndSet(this, null);
        finished.countDown();
    }
}
