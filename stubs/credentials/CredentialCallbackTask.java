// Stand-in for AndroidX Credentials' CredentialManagerCallback
package credentials;

public interface CredentialCallbackTask {
    void onResult(Object result);

    void onError(Object error);
}
