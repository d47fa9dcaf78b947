// Stand-in for Kotlin's ContinuationImpl
package coroutines;

public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl implements continuations.Continuation, execution.ContinuationHandle {
    public ContinuationBase(ContinuationBase completion) {
        super(completion);
    }
}
