// Stand-in for Compose's NodeCoordinator
package node;

public interface Coordinator {
    layout.Coordinates coordinates();

    LayoutNode layoutNode();

    class LayoutNode {
        public RulerTracker rulerTracker;
    }

    interface RulerTracker {
        void invalidate();
    }
}
