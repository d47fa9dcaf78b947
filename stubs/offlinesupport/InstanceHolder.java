// Stand-in for MapLibre's OfflineManager companion (its instance holder)
package offlinesupport;

public class InstanceHolder {
}
