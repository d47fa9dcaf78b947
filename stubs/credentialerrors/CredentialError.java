// Stand-in for androidx.credentials' credential exceptions, picked by kind
package credentialerrors;

public class CredentialError extends T1.h_2 {
    public final int kind;

    public CredentialError(int kind, String message) {
        super(message);
        this.kind = kind;
    }
}
