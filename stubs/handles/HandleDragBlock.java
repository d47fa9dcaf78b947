// Stand-in for a Compose gesture-detector suspend block; no pointer-event source runs it here, so it ends at once
package handles;

public final class HandleDragBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public HandleDragBlock(HandleNode node, kotlin.coroutines.Continuation continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
