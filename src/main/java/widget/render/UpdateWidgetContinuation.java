package widget.render;

/**
 * Saved state for resuming ImageWidgetRenderer.update. invokeSuspend passes on update's return
 * value.
 */
public final class UpdateWidgetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ImageWidgetRenderer this$0;
    public int label;

    public UpdateWidgetContinuation(ImageWidgetRenderer renderer, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = renderer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, this);
    }
}
