// Stand-in for AndroidX credentials' CredentialManagerCallback (onResult, onError)
package app.credentials;

public interface CredentialCallback {
    void onResult(Object result);

    void complete(Object error);
}
