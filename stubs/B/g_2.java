// Stand-in for Compose restart blocks merged by kind (4: the handle popup)
package B;

public final class g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int d;
    private final int kind;

    public g_2(Object first, Object second, Object third, int flags, int kind) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            // Every kind runs the handle popup here, while the merged class picks its body by
            // kind.
            default:
                support.AppSupport.handlePopup((V.l) a, (o0.d_2) b, (k0.d_2) c, (c0.r_2) composer, d | 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
