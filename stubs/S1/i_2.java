// Stand-in for androidx.credentials' CredentialManagerCallback
package S1;

public interface i_2 {
    void onError(Object error);
}
