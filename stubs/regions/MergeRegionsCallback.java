// Stand-in for MapLibre's OfflineManager.MergeOfflineRegionsCallback
package regions;

import org.maplibre.android.offline.OfflineRegion;

public interface MergeRegionsCallback {
    void onMerge(OfflineRegion[] regions);

    void onError(String error);
}
