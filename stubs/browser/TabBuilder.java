// Stand-in for AndroidX browser's auth-tab intent builder
package browser;

public interface TabBuilder {
    TabLauncher buildLauncher();

    TabBuilder enableEphemeral();
}
