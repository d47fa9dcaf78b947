// Stand-in for a Play services result callback binder
package remote;

import android.os.Binder;

import tasks.TaskCompletion;

public class FetchCallback extends Binder {
    public final TaskCompletion completion;

    public FetchCallback(TaskCompletion completion) {
        this.completion = completion;
    }
}
