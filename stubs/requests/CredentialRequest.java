// Stand-in for Play services' identity-credential request parcelable
package requests;

public abstract class CredentialRequest implements android.os.Parcelable {
}
