// Stand-in for Kotlin's SuspendLambda
package coroutines;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements execution.ContinuationHandle {
    public SuspendBlock(int arity, execution.ContinuationHandle completion) {
        super(arity, completion);
    }

    public execution.ContinuationHandle create(Object value, execution.ContinuationHandle completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public execution.ContinuationHandle create(execution.ContinuationHandle completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }
}
