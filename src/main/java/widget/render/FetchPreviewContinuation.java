/*
 * Holds the suspension state for ConverterBinding.fetchPreview. On resumption, invokeSuspend keeps
 * the delivered value in result and sets the sign bit of label. It then calls fetchPreview again
 * with null as the first argument and this same object as the continuation.
 */
package widget.render;

import data.ConverterBinding;

public final class FetchPreviewContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ConverterBinding this$0;

    public FetchPreviewContinuation(ConverterBinding converterBinding, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = converterBinding;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPreview(null, this);
    }
}
