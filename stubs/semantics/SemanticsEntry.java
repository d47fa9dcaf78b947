// Stand-in for Compose's SemanticsNodeWithAdjustedBounds
package semantics;

public final class SemanticsEntry {
    public SemanticsNode node;
}
