// Stand-in for Compose's SemanticsModifierNode
package N0;

public interface x0_2 {
    // applySemantics
    void D(V0.j_2 config);
}
