// Stand-in for MapLibre's OfflineManager.CreateOfflineRegionCallback
package regions;

import org.maplibre.android.offline.OfflineRegion;

public interface CreateRegionCallback {
    void onCreate(OfflineRegion region);

    void onError(String error);
}
