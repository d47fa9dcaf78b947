// Stand-in for androidx.credentials' CredentialManagerCallback as the controllers hold it
package credentialapi;

public interface ResultListener extends callbacks.ResultCallback {
}
