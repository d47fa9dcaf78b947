// Stand-in for Compose's selection-handle popup content: passes the view configuration on, then draws the handle icon
package V;

public final class f implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final O0.O0_2 a;
    private final long b;
    private final boolean c;
    private final o0.q_2 d;
    private final l e;

    public f(O0.O0_2 viewConfiguration, long minTouchTargetSize, boolean isLeft, o0.q_2 modifier, l offsetProvider) {
        this.a = viewConfiguration;
        this.b = minTouchTargetSize;
        this.c = isLeft;
        this.d = modifier;
        this.e = offsetProvider;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        c0.r_2 composer = (c0.r_2) composerObject;
        int changed = (Integer) changedObject;
        if (!composer.N(changed & 1, (changed & 3) != 2)) {
            composer.Q();
            return kotlin.Unit.INSTANCE;
        }
        // Providing the view configuration is imitated by putting it into the composer's map for
        // the draw and restoring the earlier entry afterward, not by Compose's
        // CompositionLocalProvider.
        boolean provided = composer.y.containsKey(O0.o0_2.s);
        Object previous = composer.y.put(O0.o0_2.s, a);
        try {
            o0.q_2 modifier = d;
            // A specified DpSize (width in the high bits) sets the touch target size.
            if (b != 0x7fc000007fc00000L) {
                modifier = androidx.compose.foundation.layout.c_2.h(d, Float.intBitsToFloat((int) (b >> 32)), Float.intBitsToFloat((int) b));
            }
            support.AppSupport.defaultHandle(modifier, new i_2(e), c, composer, 0);
        } finally {
            if (provided) {
                composer.y.put(O0.o0_2.s, previous);
            } else {
                composer.y.remove(O0.o0_2.s);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
