// Stand-in for MapLibre's OfflineManager ambient-cache callbacks
package regions;

public interface FileSourceTaskCallback {
    void onError(String message);
}
