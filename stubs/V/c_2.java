// Stand-in for Compose's restart block of the default handle
package V;

public final class c_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final o0.q_2 a;
    private final kotlin.jvm.functions.Function0 b;
    private final boolean c;
    private final int d;

    public c_2(o0.q_2 modifier, kotlin.jvm.functions.Function0 iconVisible, boolean isLeft, int flags) {
        this.a = modifier;
        this.b = iconVisible;
        this.c = isLeft;
        this.d = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes the flags with only the low bit set and skips Compose's updateChangedFlags step.
        support.AppSupport.defaultHandle(a, b, c, (c0.r_2) composer, d | 1);
        return kotlin.Unit.INSTANCE;
    }
}
