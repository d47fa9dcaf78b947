// Stand-in for Play services' zzc.writeStrongBinder
package D6;

import android.os.Parcel;

public final class h_2 {
    public static void b(Parcel data, Object binder) {
        data.writeStrongBinder(null);
    }
}
