// Stand-in for a Play services SafeParcel writer
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static int WRITER_ID;

    public static void write(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }
}
