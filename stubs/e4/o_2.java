// Stand-in for Compose's animation block lambdas, picked by kind (6: hand value and velocity to a block)
package e4;

public final class o_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    private final int kind;
    private final Object block;

    public o_2(int kind, Object block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope) {
        if (kind != 6) {
            throw new IllegalStateException("No lambda of kind " + kind);
        }
        y.l state = (y.l) scope;
        return ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(state.value, state.velocity.value);
    }
}
