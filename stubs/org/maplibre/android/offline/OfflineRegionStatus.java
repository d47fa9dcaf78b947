// Stand-in for MapLibre's OfflineRegionStatus
package org.maplibre.android.offline;

public class OfflineRegionStatus {
}
