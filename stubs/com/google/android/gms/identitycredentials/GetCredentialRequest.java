// Stand-in for Play services' GetCredentialRequest
package com.google.android.gms.identitycredentials;

public abstract class GetCredentialRequest implements android.os.Parcelable {
}
