// Stand-in for Compose's launched observer suspend lambda: runs the block in the scope
package selection;

public final class ObserverLaunchBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Object block;

    public ObserverLaunchBlock(Object continuation, Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((lambdas.SuspendBlock) block).invoke(scope, continuation);
    }
}
