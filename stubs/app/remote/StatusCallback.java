// Stand-in for a Play services status callback binder
package app.remote;

import android.os.Binder;

import app.completion.Completion;

public class StatusCallback extends Binder {
    public final int kind;
    public final Completion completion;

    public StatusCallback(int kind, Completion completion) {
        this.kind = kind;
        this.completion = completion;
    }
}
