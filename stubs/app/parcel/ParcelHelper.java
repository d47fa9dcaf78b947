// Stand-in for a Play services SafeParcel writer
package app.parcel;

import android.os.Parcel;

import app.features.Features;

import com.google.android.gms.identitycredentials.GetCredentialRequest;

public final class ParcelHelper {
    public static int marker;

    public static void write(Parcel parcel, GetCredentialRequest request) {
        parcel.writeTypedObject(request, 0);
    }

    public static void write(Parcel parcel, Features features) {
        parcel.writeTypedObject(features, 0);
    }
}
