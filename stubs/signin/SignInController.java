// Stand-in for androidx.credentials' BeginSignIn controller
package signin;

public final class SignInController {
    public final android.content.Context context;
    public final android.os.ResultReceiver resultReceiver;

    public SignInController(android.content.Context context, android.os.ResultReceiver resultReceiver) {
        this.context = context;
        this.resultReceiver = resultReceiver;
    }
}
