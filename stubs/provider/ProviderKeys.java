// Stand-in for Compose's text-context-menu traverse key
package provider;

public final class ProviderKeys {
    public static final Object menuKey = new Object();
}
