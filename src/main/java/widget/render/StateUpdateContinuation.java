/*
 * Holds the suspension state for the function u on an e_2 receiver, with an appContext field left
 * for it. On resumption, invokeSuspend stores the value and sets label's sign bit. It then calls
 * u(null, 0, this) on the same receiver.
 */
package widget.render;

import android.content.Context;

public final class StateUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context appContext;
    public Object result;
    public final com.google.gson.internal.e_2 this$0;
    public int label;

    public StateUpdateContinuation(com.google.gson.internal.e_2 receiver, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.u(null, 0, this);
    }
}
