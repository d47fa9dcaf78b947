// Stand-in for Play services' IIdentityCredentialService
package credentials;

public interface CredentialService extends android.os.IInterface {
}
