// Stand-in for a Compose gesture-detector suspend block; no pointer-event source runs it here, so it ends at once
package gesture;

public final class DragLoopBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public DragLoopBlock(pointer.PointerScope scope, DragNode node, DragStartHandler onStart, DragDeltaHandler onDelta, DragStopHandler onStop, DragStopHandler onCancel, DragTickHandler onTick, kotlin.coroutines.Continuation continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
