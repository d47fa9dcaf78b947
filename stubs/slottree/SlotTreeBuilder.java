// Stand-in for Compose's slot-tree tracing (not available here)
package slottree;

public final class SlotTreeBuilder {
    public static java.util.Collection collect(runtime.SlotReader reader, int group, Integer slot) {
        throw new UnsupportedOperationException("slot tree tracing needs the Compose runtime");
    }
}
