// Stand-in for androidx.credentials' CredentialManagerCallback (result, then error)
package callbacks;

public interface ResultCallback {
    void handle(Object result);

    void onResult(Object error);
}
