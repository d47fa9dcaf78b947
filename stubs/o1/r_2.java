// Stand-in for Compose's PopupProperties
package o1;

public final class r_2 {
    public final boolean a;
    public final s_2 b;
    public final boolean c;

    public r_2(boolean focusable, s_2 securePolicy, boolean clippingEnabled) {
        this.a = focusable;
        this.b = securePolicy;
        this.c = clippingEnabled;
    }
}
