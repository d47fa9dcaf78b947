// Stand-in for Compose's accessibility state listener
package widgets;

public class AccessibilityWatcher implements android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener,
        android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener {
    public final composer.MutableValue enabled = new composer.MutableValue();
    public final composer.MutableValue touchExplorationEnabled = new composer.MutableValue();

    @Override
    public void onAccessibilityStateChanged(boolean value) {
        enabled.setValue(value);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean value) {
        touchExplorationEnabled.setValue(value);
    }
}
