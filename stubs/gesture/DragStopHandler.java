// Stand-in for a Compose drag-gesture callback lambda (the gesture detector that calls it is not available here)
package gesture;

public final class DragStopHandler {
    public DragStopHandler(DragNode node, int kind) {
    }
}
