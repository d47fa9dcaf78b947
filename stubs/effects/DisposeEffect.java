// Stand-in for Compose's DisposableEffectResult, picked by kind
package effects;

public final class DisposeEffect {
    public final int kind;
    public final Object target;

    public DisposeEffect(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
