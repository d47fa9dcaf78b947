// Stand-in for AndroidX browser's auth-tab launcher
package browser;

public interface TabLauncher {
}
