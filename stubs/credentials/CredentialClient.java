// Stand-in for Play services' identity-credential client
package credentials;

public abstract class CredentialClient extends com.google.android.gms.common.internal.a_2 {
}
