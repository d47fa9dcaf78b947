/*
 * Holds the suspension state for ImageDownloadWorker.loadWidgetEntry, with imageId, entry,
 * subtitle, count, widgetType and widgetId fields left for that function to fill. On resumption,
 * invokeSuspend stores the delivered value and sets label's sign bit. It then calls
 * loadWidgetEntry again with only this object, since that function takes no other arguments.
 */
package widget.render;

import app.alextran.immich.widget.ImageDownloadWorker;
import app.alextran.immich.widget.model.WidgetEntry;
import app.alextran.immich.widget.model.WidgetType;

import appwidget.WidgetId;

public final class WidgetEntryLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String imageId;
    public WidgetEntry entry;
    public String subtitle;
    public int count;
    public Object result;
    public int label;
    public WidgetType widgetType;
    public WidgetId widgetId;
    public final ImageDownloadWorker this$0;

    public WidgetEntryLoadContinuation(ImageDownloadWorker imageDownloadWorker, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = imageDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadWidgetEntry(this);
    }
}
