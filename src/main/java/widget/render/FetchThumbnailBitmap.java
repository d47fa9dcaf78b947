/*
 * Suspend lambda that downloads the thumbnail of one asset through the repository and decodes it
 * into a Bitmap. The body builds the asset's thumbnail path and opens a connection to the URL the
 * repository builds from it with the size and edited pairs. It reads the whole stream into bytes
 * and decodes them. Any failure, checked I/O exceptions included, reaches the caller unwrapped
 * through rethrow.
 */
package widget.render;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.alextran.immich.widget.model.Asset;

import data.ConverterBinding;

import app.platform.PlatformUtils;

public final class FetchThumbnailBitmap extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Asset $asset;
    public final ConverterBinding $repository;

    public FetchThumbnailBitmap(ConverterBinding converterBinding, Asset asset, Continuation continuation) {
        super(2, continuation);
        this.$repository = converterBinding;
        this.$asset = asset;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchThumbnailBitmap(this.$repository, this.$asset, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchThumbnailBitmap) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            support.Helpers.throwOnFailure(obj);
            // For an asset id "abc" the path is "/assets/abc/thumbnail".
            String path = "/assets/" + this.$asset.getId() + "/thumbnail";
            byte[] bytes;
            // The stream is closed before decoding, even if reading fails, so the full response is
            // held in memory as one byte array.
            try (java.io.InputStream stream = this.$repository.buildUrl(path, PlatformUtils.Companion.listOfElements(new kotlin.Pair[]{new kotlin.Pair("size", "preview"), new kotlin.Pair("edited", "true")})).openConnection().getInputStream()) {
                bytes = PlatformUtils.Companion.readBytes(stream);
            }
            // decodeByteArray returns null, not an exception, for bytes it cannot decode, which is
            // turned into the "Invalid image data" exception below.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                return bitmap;
            }
            throw new Exception("Invalid image data");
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
