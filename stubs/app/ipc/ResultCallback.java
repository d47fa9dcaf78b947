// Stand-in for a Play services result callback binder
package app.ipc;

import android.os.Binder;

import app.completion.Completion;

public class ResultCallback extends Binder {
    public final Completion completion;

    public ResultCallback(Completion completion) {
        this.completion = completion;
    }
}
