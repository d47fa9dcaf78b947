// Stand-in for MapLibre's OfflineRegion (b: its file source; finalize releases no native peer here)
package org.maplibre.android.offline;

import org.maplibre.android.storage.FileSource;

public class OfflineRegion {
    public FileSource b;
    public boolean d;
    public byte[] f;

    public interface OfflineRegionDeleteCallback {
        void onDelete();

        void onError(String error);
    }

    @Override
    public void finalize() {
    }
}
