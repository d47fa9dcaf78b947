// Stand-in for androidx.credentials' CredentialException (type and message)
package credentialapi;

public class CredentialError extends callbacks.Reply {
    public final String type;
    public final String message;

    public CredentialError(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
