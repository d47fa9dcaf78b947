// Stand-in for a Play services SafeParcel writer
package app.remote;

import android.os.Parcel;

import app.requests.ServiceRequest;

public final class ParcelWriter {
    public static void write(Parcel parcel, ServiceRequest request) {
        parcel.writeTypedObject(request, 0);
    }
}
