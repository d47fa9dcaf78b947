// Stand-in for androidx.core's LocationRequestCompat
package locationcompat;

public final class LocationRequestSpec {
    public long intervalMillis;
    public int quality;
    public long minUpdateIntervalMillis;
    public float minUpdateDistanceMeters;
}
