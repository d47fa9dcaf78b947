// Stand-in for androidx.credentials' CreatePublicKeyCredentialController
package publickey;

public final class PublicKeyController {
    public final android.content.Context context;
    public final android.os.ResultReceiver resultReceiver;
    public java.util.concurrent.Executor executor;
    public credentialapi.ResultListener callback;

    public PublicKeyController(android.content.Context context, android.os.ResultReceiver resultReceiver) {
        this.context = context;
        this.resultReceiver = resultReceiver;
    }
}
