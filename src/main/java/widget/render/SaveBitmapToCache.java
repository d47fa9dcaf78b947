/*
 * Suspend lambda that writes a bitmap as a JPEG into the worker's cache directory, under the name
 * ModelKt.imageFilename gives for $fileName; DeleteCachedImage uses the same name to remove it.
 * create and invoke rebuild the lambda with the captured worker, name and bitmap on a new
 * continuation and run it. The result is the boxed boolean from Bitmap.compress, and file errors
 * escape unwrapped through rethrow.
 */
package widget.render;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.graphics.Bitmap;

import app.alextran.immich.widget.ImageDownloadWorker;
import app.alextran.immich.widget.model.ModelKt;

import support.AppSupport;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveBitmapToCache extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bitmap $bitmap;
    public final String $fileName;
    public final ImageDownloadWorker this$0;

    public SaveBitmapToCache(ImageDownloadWorker imageDownloadWorker, String fileName, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageDownloadWorker;
        this.$fileName = fileName;
        this.$bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveBitmapToCache(this.this$0, this.$fileName, this.$bitmap, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToCache) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            support.Helpers.throwOnFailure(obj);
            File file = new File(this.this$0.appContext.getCacheDir(), ModelKt.imageFilename(this.$fileName));
            // Opening the stream creates the file or truncates an existing one, so an earlier
            // image with the same name is overwritten.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            Boolean compressed;
            try {
                // Quality 90 on the 0 to 100 JPEG scale. compress returns false rather than
                // throwing when encoding fails, and that false becomes the result.
                compressed = this.$bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closes the stream, keeping e as the primary failure
                    AppSupport.closeWithSuppressed(fileOutputStream, e);
                }
            }
            // Reached only when compress did not throw, and an I/O error from close still
            // propagates.
            fileOutputStream.close();
            return compressed;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
