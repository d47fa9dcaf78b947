// Stand-in for Compose's AndroidComposeView.ViewTreeOwners
package platform;

public class TreeOwners {
    public LifecycleOwner lifecycleOwner;

    public interface LifecycleOwner {
        androidx.lifecycle.v_2 currentLifecycle();
    }
}
