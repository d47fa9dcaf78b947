// Stand-in for Compose's WrappedComposition
package platform;

public class CompositionWrapper {
    public boolean disposed;
    public Object lastContent;
    public androidx.lifecycle.v_2 lifecycle;
    public composer.ContentHost original;
}
