// Stand-in for Compose's DraggableState
package app.core2;

public interface Draggable {
    boolean isDragInProgress();

    Object drag(mutation.MutationPriority priority, DragBlock block, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    float dispatchDelta(float delta);
}
