// Stand-in for Compose's Modifier.Node (y: node, L: attached, C_3: parent, D: child, A_3: kind set, B: aggregate child kind set, F: coordinator)
package o0;

public abstract class p_2 implements N0.k {
    public p_2 y = this;
    public boolean L;
    public p_2 C_3;
    public p_2 D;
    public int A_3;
    public int B;
    public N0.f0_2 F;
}
