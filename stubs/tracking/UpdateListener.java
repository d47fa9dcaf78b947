// Stand-in for androidx.core's location listener transport
package tracking;

public interface UpdateListener extends android.location.LocationListener {
}
