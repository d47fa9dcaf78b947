// Stand-in for Compose's AccessibilityAction
package semantics;

public final class SemanticAction {
    public final Object action;

    public SemanticAction(Object action) {
        this.action = action;
    }
}
