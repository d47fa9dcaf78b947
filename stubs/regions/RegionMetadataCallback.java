// Stand-in for MapLibre's OfflineRegion.OfflineRegionUpdateMetadataCallback
package regions;

public interface RegionMetadataCallback {
    void onUpdate(byte[] metadata);
}
