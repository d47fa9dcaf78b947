// Stand-in for Play services' identity-credential callback binder
package credentials;

import android.os.Binder;

import tasks.TaskCompletion;

public class CredentialCallback extends Binder {
    public final int kind;
    public final TaskCompletion completion;

    public CredentialCallback(int kind, TaskCompletion completion) {
        this.kind = kind;
        this.completion = completion;
    }
}
