// Stand-in for MapLibre's OfflineManager (a: its file source)
package org.maplibre.android.offline;

import org.maplibre.android.storage.FileSource;

public class OfflineManager {
    public FileSource a;
    public android.content.Context c;

    public interface FileSourceCallback {
        void onSuccess();

        void onError(String message);
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }
}
