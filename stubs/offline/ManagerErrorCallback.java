// Stand-in for a MapLibre OfflineManager error callback
package offline;

public interface ManagerErrorCallback {
    void onError(String message);
}
