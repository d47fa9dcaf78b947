// Stand-in for Compose's restart block of the selection handle
package V;

public final class b_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final l a;
    private final boolean b;
    private final j1.j_2 c;
    private final boolean d;
    private final long e;
    private final float f;
    private final o0.q_2 g;
    private final int h;

    public b_2(l offsetProvider, boolean isStartHandle, j1.j_2 direction, boolean handlesCrossed, long size, float extent, o0.q_2 modifier, int flags) {
        this.a = offsetProvider;
        this.b = isStartHandle;
        this.c = direction;
        this.d = handlesCrossed;
        this.e = size;
        this.f = extent;
        this.g = modifier;
        this.h = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Passes the flags with only the low bit set and skips Compose's updateChangedFlags step.
        support.AppSupport.drawHandle(a, b, c, d, e, f, g, (c0.r_2) composer, h | 1);
        return kotlin.Unit.INSTANCE;
    }
}
