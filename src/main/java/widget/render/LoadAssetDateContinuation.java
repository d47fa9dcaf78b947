/*
 * Holds the suspension state for ImageDownloadWorker.loadAssetForDate, with asset, imageId,
 * repository and date fields left for that function to fill. On resumption, invokeSuspend stores
 * the value, sets label's sign bit and calls loadAssetForDate again, with null for the first
 * argument and this object as the continuation.
 */
package widget.render;

import app.alextran.immich.widget.ImageDownloadWorker;
import app.alextran.immich.widget.model.Asset;

import data.ConverterBinding;

import java.time.LocalDate;

public final class LoadAssetDateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Asset asset;
    public String imageId;
    public Object result;
    public int label;
    public ConverterBinding repository;
    public LocalDate date;
    public final ImageDownloadWorker this$0;

    public LoadAssetDateContinuation(ImageDownloadWorker imageDownloadWorker, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.this$0 = imageDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // mark this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAssetForDate(null, this);
    }
}
