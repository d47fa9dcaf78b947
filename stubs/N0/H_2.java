// Stand-in for Compose's LayoutNode (b0: its node chain)
package N0;

public final class H_2 {
    public final d0_2 b0 = new d0_2();
    public H_2 a;

    // parent
    public H_2 v() {
        return a;
    }
}
