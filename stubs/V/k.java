// Stand-in for Compose's HandlePositionProvider
package V;

/**
 * Holds its two values only and computes no popup position, unlike Compose's
 * PopupPositionProvider.
 */
public final class k {
    public final o0.d_2 a;
    public final l b;

    public k(o0.d_2 alignment, l offsetProvider) {
        this.a = alignment;
        this.b = offsetProvider;
    }
}
