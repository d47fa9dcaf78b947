// Stand-in for a MapLibre OfflineRegion error callback
package offline;

public interface RegionErrorCallback {
    void onError(String message);
}
