// Stand-in for androidx.credentials' CreateCredentialException
package credentialapi;

public class CreateError extends CredentialError {
    public CreateError(String type, String message) {
        super(type, message);
    }
}
