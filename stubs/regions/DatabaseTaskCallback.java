// Stand-in for MapLibre's OfflineManager database task callbacks (e.g. packDatabase, resetDatabase)
package regions;

public interface DatabaseTaskCallback {
    void onError(String message);
}
