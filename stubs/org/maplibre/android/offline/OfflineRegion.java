// Stand-in for MapLibre's OfflineRegion (b: its file source; finalize releases no native peer here)
package org.maplibre.android.offline;

import org.maplibre.android.storage.FileSource;

public class OfflineRegion {
    public FileSource b;

    public interface OfflineRegionDeleteCallback {
        void onDelete();
    }

    @Override
    public void finalize() {
    }
}
