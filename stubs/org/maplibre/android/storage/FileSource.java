// Stand-in for MapLibre's FileSource (no native file source here; only its activation count)
package org.maplibre.android.storage;

public class FileSource {
    private static FileSource instance;
    public int activeCount;

    public static synchronized FileSource b(android.content.Context context) {
        if (instance == null) {
            instance = new FileSource();
        }
        return instance;
    }

    public void deactivate() {
        activeCount--;
    }
}
