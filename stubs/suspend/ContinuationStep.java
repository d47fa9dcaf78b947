// Stand-in for Kotlin's ContinuationImpl (a compiled suspend function's state machine)
package suspend;

public abstract class ContinuationStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationStep(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
