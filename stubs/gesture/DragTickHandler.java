// Stand-in for a Compose drag-gesture callback lambda (the gesture detector that calls it is not available here)
package gesture;

public final class DragTickHandler {
    public DragTickHandler(DragNode node, kotlin.jvm.internal.Ref.LongRef start, util.MotionState motion, int kind) {
    }
}
