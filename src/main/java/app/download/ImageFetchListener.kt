package app.download

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.CancellationSignal
import app.platform.PlatformUtils
import app.channel.ResultWrapper
import support.AppSupport
import java.io.ByteArrayInputStream
import java.io.IOException

/**
 * Turns the fetched bytes of one remote image into a native pixel buffer. With width and height
 * the image is decoded at the smallest power-of-two reduction that still covers them; with
 * upright it is turned by its EXIF orientation.
 */
internal class ImageFetchListener(
    private val signal: CancellationSignal,
    private val plugin: ImagePlugin,
    private val requestId: Long,
    private val wrapper: ResultWrapper,
    private val upright: Boolean,
    private val width: Long?,
    private val height: Long?
) {
    fun onSuccess(bytes: ByteArray) {
        plugin.cancels.remove(requestId)
        // A cancelled request is answered with null.
        if (signal.isCanceled) {
            wrapper.complete(Result.success(null))
            return
        }
        wrapper.complete(runCatching {
            val options = BitmapFactory.Options()
            if (width != null && height != null) {
                options.inJustDecodeBounds = true
                options.inSampleSize = 1
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
                    options.inSampleSize *= 2
                }
                options.inJustDecodeBounds = false
            }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) ?: throw IOException("could not decode image")
            if (upright) AppSupport.toMap(bitmap, rotation(bytes)) else PlatformUtils.bitmapToBufferInfo(bitmap)
        })
    }

    private fun rotation(bytes: ByteArray): Int =
        when (ExifInterface(ByteArrayInputStream(bytes)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
}
