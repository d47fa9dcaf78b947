// Stand-in for Play services' IIdentityCredentialService
package app.network;

public interface CredentialService extends android.os.IInterface {
}
