// Stand-in for MapLibre's OfflineRegionError
package org.maplibre.android.offline;

public class OfflineRegionError {
}
