// Stand-in for Play services' LocationCallback availability
package listeners;

import com.google.android.gms.location.LocationAvailability;

public interface AvailabilityListener {
    void onAvailability(LocationAvailability availability);
}
