// Stand-in for a Compose gesture-detector suspend block; no pointer-event source runs it here, so it ends at once
package press;

public final class ContextMenuPressBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public ContextMenuPressBlock(kotlin.coroutines.Continuation continuation, app.core.MethodReference onPress) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
