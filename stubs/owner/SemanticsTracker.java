// Stand-in for Compose's AndroidComposeViewAccessibilityDelegateCompat
package owner;

public abstract class SemanticsTracker {
    public ImagePlugin view;
    public boolean checkingForSemanticsChanges;

    public abstract void checkForSemanticsChanges();
}
