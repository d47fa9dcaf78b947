/*
 * Holds the suspension state for ImageDownloadWorker.loadWidget, with a widgetId field for that
 * function's use. On resumption, invokeSuspend stores the value and sets label's sign bit. It then
 * calls loadWidget again with all five leading arguments null and this object as the continuation.
 */
package widget.render;

import app.alextran.immich.widget.ImageDownloadWorker;

import appwidget.WidgetId;

public final class LoadWidgetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WidgetId widgetId;
    public int label;
    public Object result;
    public final ImageDownloadWorker this$0;

    public LoadWidgetContinuation(ImageDownloadWorker imageDownloadWorker, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = imageDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadWidget(null, null, null, null, null, this);
    }
}
