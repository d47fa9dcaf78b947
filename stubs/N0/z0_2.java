// Stand-in for Compose's TailModifierNode
package N0;

public final class z0_2 extends o0.p_2 {
}
