// Stand-in for Compose's DisposableEffectResult lambdas (kind 0: insets holder and view, kind 1: state and interaction source)
package F;

public class Y_2 {
    public final int a;
    public final Object b;
    public final Object c;

    public Y_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }
}
