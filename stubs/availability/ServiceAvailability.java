// Stand-in for Play services' GoogleApiAvailabilityLight; there are no Play services here
package availability;

import android.content.Context;

public final class ServiceAvailability {
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    // ConnectionResult.SERVICE_MISSING
    public int checkAvailability(Context context, int minVersion) {
        return 1;
    }
}
