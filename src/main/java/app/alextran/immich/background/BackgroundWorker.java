package app.alextran.immich.background;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.holder.PolymorphicHolder;
import app.ui.colors.ActionRunnable;

import background.BackgroundWorkerSettings;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import worker.WorkerFlutterApi;

/**
 * A run of the background worker. While it runs, instanceReference holds it. Cancelling asks the
 * Dart side to stop (BackgroundWorkerFlutterApi.cancel, on the main thread); the run ends when
 * Dart answers.
 */
public final class BackgroundWorker {
    public static final AtomicReference<BackgroundWorker> instanceReference = new AtomicReference<>();

    private final WorkerFlutterApi flutterApi;

    public BackgroundWorker(WorkerFlutterApi flutterApi) {
        this.flutterApi = flutterApi;
        instanceReference.set(this);
    }

    /**
     * Schedules a run while the worker is enabled, with the stored settings: after the minimum
     * delay, and only while charging if that is asked. A run already waiting is replaced.
     */
    public static void enqueue(Context context) {
        if (!context.getSharedPreferences(S1.k.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("BackgroundWorker::enabled", false)) {
            return;
        }
        BackgroundWorkerSettings settings = new PolymorphicHolder(context, 11).loadBackgroundWorkerConfig();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BackgroundWorker.class)
                .setConstraints(new Constraints.Builder().setRequiresCharging(settings.getRequiresCharging()).build())
                .setInitialDelay(settings.getMinimumDelaySeconds(), TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork("BackgroundWorker", ExistingWorkPolicy.REPLACE, request);
    }

    public void cancel() {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(19, flutterApi, this));
    }

    public void finish() {
        instanceReference.compareAndSet(this, null);
    }
}
