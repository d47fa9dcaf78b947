// Stand-in for Compose's resource ComponentCallbacks
package platform;

public interface ResourceCallbacks extends android.content.ComponentCallbacks {
}
