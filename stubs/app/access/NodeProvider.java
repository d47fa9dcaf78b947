// Stand-in for AndroidX core's platform AccessibilityNodeProvider bridge
package app.access;

public class NodeProvider {
    public final Object compat;

    public NodeProvider(Object compat) {
        this.compat = compat;
    }
}
