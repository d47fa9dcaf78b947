// Stand-in for a Play services SafeParcel writer
package app.ipc;

import android.os.Parcel;

import app.options.RequestOptions;

public final class ParcelCodec {
    public static int marker;

    public static void write(Parcel parcel, RequestOptions options) {
        parcel.writeTypedObject(options, 0);
    }
}
