// Stand-in for MapLibre's OfflineRegion.OfflineRegionObserver
package offline;

import org.maplibre.android.offline.OfflineRegionError;
import org.maplibre.android.offline.OfflineRegionStatus;

public interface AdapterRegistry {
    void onStatusChanged(OfflineRegionStatus status);

    void onError(OfflineRegionError error);
}
