// Stand-in for Compose's configuration ComponentCallbacks
package platform;

public interface ConfigurationCallbacks extends android.content.ComponentCallbacks {
}
