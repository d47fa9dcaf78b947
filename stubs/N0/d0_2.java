// Stand-in for Compose's NodeChain (g: head, f_2: tail)
package N0;

public final class d0_2 {
    public o0.p_2 g;
    public z0_2 f_2;
}
