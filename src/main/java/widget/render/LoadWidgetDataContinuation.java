/*
 * Holds the suspension state for ImageDownloadWorker.loadWidgetData, with imageId, asset,
 * repository and albumId fields left for that function to fill. On resumption, invokeSuspend
 * stores the value and sets label's sign bit. It then calls loadWidgetData with two null arguments
 * and this object as the continuation.
 */
package widget.render;

import app.alextran.immich.widget.ImageDownloadWorker;
import app.alextran.immich.widget.model.Asset;

import data.ConverterBinding;

public final class LoadWidgetDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String imageId;
    public Asset asset;
    public Object result;
    public int label;
    public ConverterBinding repository;
    public String albumId;
    public final ImageDownloadWorker this$0;

    public LoadWidgetDataContinuation(ImageDownloadWorker imageDownloadWorker, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = imageDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadWidgetData(null, null, this);
    }
}
