// Stand-in for Compose's DisposableEffectResult, picked by kind
package effects;

public final class DisposeEffect {
    public final int kind;
    public final Object target;

    public DisposeEffect(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // onDispose
    public void dispose() {
        switch (kind) {
            case 4:
                ((widgets.ViewWatcher) target).dispose();
                break;
            default:
                throw new IllegalStateException("No effect of kind " + kind);
        }
    }
}
