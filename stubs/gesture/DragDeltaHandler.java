// Stand-in for a Compose drag-gesture callback lambda (the gesture detector that calls it is not available here)
package gesture;

public final class DragDeltaHandler {
    public DragDeltaHandler(util.MotionState motion, pointer.PointerScope scope, DragNode node, int kind) {
    }
}
