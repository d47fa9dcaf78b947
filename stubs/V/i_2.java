// Stand-in for Compose's iconVisible block: the offset is specified
package V;

public final class i_2 implements kotlin.jvm.functions.Function0<Object> {
    public final l y;

    public i_2(l offsetProvider) {
        this.y = offsetProvider;
    }

    @Override
    public Object invoke() {
        return y.a() != 0x7fc000007fc00000L;
    }
}
