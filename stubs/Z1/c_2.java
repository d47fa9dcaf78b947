// Stand-in for androidx.credentials' sign-in controller (context d, result receiver h, executor e())
package Z1;

import android.content.Context;
import android.os.ResultReceiver;

import java.util.concurrent.Executor;

public abstract class c_2 implements credentials.CredentialRequestHandler {
    public Context d;
    public ResultReceiver h;

    public abstract Executor e();
}
