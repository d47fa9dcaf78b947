// Stand-in for androidx.credentials' Play-services controller (its callback)
package credentials;

public interface CredentialRequestHandler {
    S1.i_2 callback();
}
