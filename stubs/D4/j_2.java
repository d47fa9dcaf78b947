// Stand-in for Compose lambdas merged by kind (7: the bounds given to bring-into-view)
package D4;

public final class j_2 implements kotlin.jvm.functions.Function0<Object> {
    private final int kind;
    private final Object a;
    private final Object b;

    public j_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.a = first;
        this.b = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                // The caller's bounds, or none when no provider was given.
                return a == null ? null : ((kotlin.jvm.functions.Function0) a).invoke();
        }
    }
}
