// Stand-in for Compose's SemanticsNode
package semantics;

public final class SemanticsNode {
    public final SemanticsConfiguration config = new SemanticsConfiguration();
}
