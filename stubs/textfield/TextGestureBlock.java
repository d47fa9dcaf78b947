// Stand-in for a Compose gesture-detector suspend block; no pointer-event source runs it here, so it ends at once
package textfield;

public final class TextGestureBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public TextGestureBlock(pointer.PointerScope scope, TextGestureNode node, kotlin.coroutines.Continuation continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
