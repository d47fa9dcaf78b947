package worker;

import android.util.Log;

import app.alextran.immich.background.BackgroundWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The background worker's callbacks, picked by kind. Kind 0: Dart has answered the cancel call
 * (null, or the error); the run ends either way.
 */
public final class WorkerAction implements Function1<Object, Unit> {
    private final BackgroundWorker worker;
    private final int kind;

    public WorkerAction(BackgroundWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object error) {
        switch (kind) {
            case 0:
                if (error != null) {
                    Log.w("BackgroundWorker", "Cancelling the Dart side failed", (Throwable) error);
                }
                worker.finish();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown action kind " + kind);
        }
    }
}
