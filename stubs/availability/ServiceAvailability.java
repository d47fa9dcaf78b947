// Stand-in for Play services' GoogleApiAvailabilityLight: is the Play services package installed, and new enough
package availability;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ServiceAvailability {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    // ConnectionResult codes: SUCCESS 0, SERVICE_MISSING 1, SERVICE_VERSION_UPDATE_REQUIRED 2
    public int checkAvailability(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.getLongVersionCode() < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
