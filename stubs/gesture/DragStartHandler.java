// Stand-in for a Compose drag-gesture callback lambda (the gesture detector that calls it is not available here)
package gesture;

public final class DragStartHandler {
    public DragStartHandler(int kind, DragNode node, util.MotionState motion) {
    }
}
