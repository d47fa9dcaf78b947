// Stand-in for MapLibre's OfflineManager (d: its instance holder, a: its file source)
package org.maplibre.android.offline;

import offlinesupport.InstanceHolder;
import org.maplibre.android.storage.FileSource;

public class OfflineManager {
    public static InstanceHolder d;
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
