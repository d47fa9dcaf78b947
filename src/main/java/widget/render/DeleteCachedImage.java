/*
 * Suspend lambda that deletes one cached widget image from the worker's app cache directory, using
 * the file name that ModelKt.imageFilename derives from $fileName. create binds the captured
 * worker and name to a fresh instance on a new continuation, and invoke runs that instance's body
 * at once.
 */
package widget.render;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.alextran.immich.widget.ImageDownloadWorker;
import app.alextran.immich.widget.model.ModelKt;

import java.io.File;

public final class DeleteCachedImage extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $fileName;
    public final ImageDownloadWorker this$0;

    public DeleteCachedImage(ImageDownloadWorker imageDownloadWorker, String fileName, Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageDownloadWorker;
        this.$fileName = fileName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteCachedImage(this.this$0, this.$fileName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteCachedImage) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        support.Helpers.throwOnFailure(obj);
        // File.delete returns false instead of throwing when the file is missing or cannot be
        // removed, and that boolean is boxed as the result.
        return new File(this.this$0.appContext.getCacheDir(), ModelKt.imageFilename(this.$fileName)).delete();
    }
}
