// Stand-in for MapLibre's FileSource (no native file source here; only its activation count)
package org.maplibre.android.storage;

public class FileSource {
    public int activeCount;

    public void deactivate() {
        activeCount--;
    }
}
