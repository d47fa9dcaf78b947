// Stand-in for Compose's LayoutModifierNode
package N0;

public interface x_2 {
    // measure
    L0.O_2 d(L0.P_2 scope, L0.M_2 measurable, long constraints);

    // minIntrinsicWidth
    int M(O_2 scope, L0.M_2 measurable, int height);

    // maxIntrinsicWidth
    int P(O_2 scope, L0.M_2 measurable, int height);

    // minIntrinsicHeight
    int n0(O_2 scope, L0.M_2 measurable, int width);

    // maxIntrinsicHeight
    int q(O_2 scope, L0.M_2 measurable, int width);
}
