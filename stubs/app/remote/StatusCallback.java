// Stand-in for a Play services status callback binder (IStatusCallback.Stub: the status completes the task)
package app.remote;

import android.os.Binder;
import android.os.IBinder;

import app.completion.Completion;

import com.google.android.gms.common.api.Status;

public class StatusCallback extends Binder implements app.auth.service.StatusCallback {
    public final int kind;
    public final Completion completion;

    public StatusCallback(int kind, Completion completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void onSuccess(Status status) {
        completion.complete(status);
    }

    @Override
    public void onFailure(Status status) {
        completion.completeExceptionally(new IllegalStateException(status.statusMessage));
    }
}
