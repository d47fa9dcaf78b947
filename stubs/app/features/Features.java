// Stand-in for a Play services feature-set parcelable
package app.features;

import android.os.Parcel;
import android.os.Parcelable;

public class Features implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
