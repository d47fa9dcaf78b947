// Stand-in for MapLibre's OfflineRegion.OfflineRegionStatusCallback
package regions;

import org.maplibre.android.offline.OfflineRegionStatus;

public interface RegionStatusCallback {
    void onStatus(OfflineRegionStatus status);

    void onError(String error);
}
