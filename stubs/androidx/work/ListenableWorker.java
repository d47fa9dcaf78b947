// Stand-in for WorkManager's ListenableWorker: its context, input data, startWork, onStopped and Result
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;

    public ListenableWorker(Context appContext, WorkerParameters workerParams) {
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final J4.j_2 getInputData() {
        return workerParams.inputData;
    }

    /**
     * Gives the result directly; WorkManager's startWork returns a ListenableFuture of it.
     */
    public abstract Result startWork();

    public void onStopped() {
    }

    /**
     * Has no retry or output data, unlike WorkManager's Result.
     */
    public abstract static class Result {
        public static Result success() {
            return new Success();
        }

        public static Result failure() {
            return new Failure();
        }

        public static final class Success extends Result {
            @Override
            public String toString() {
                return "Success";
            }
        }

        public static final class Failure extends Result {
            @Override
            public String toString() {
                return "Failure";
            }
        }
    }
}
