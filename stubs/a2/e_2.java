// Stand-in for androidx.credentials' create-passkey controller (context d, result receiver h, executor f_2)
package a2;

import android.content.Context;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

public abstract class e_2 implements credentials.CredentialRequestHandler {
    public Context d;
    public ResultReceiver h;
    public Executor f_2;
}
