// Stand-in for Play services' identity-credential callback binder
package app.network;

import android.os.Binder;

import app.completion.Completion;

public class CredentialResultCallback extends Binder {
    public final int kind;
    public final Completion completion;

    public CredentialResultCallback(int kind, Completion completion) {
        this.kind = kind;
        this.completion = completion;
    }
}
