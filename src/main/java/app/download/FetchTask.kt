package app.download

import android.content.ContentUris
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.CancellationSignal
import android.provider.MediaStore
import android.util.Size
import app.alextran.immich.NativeBuffer
import app.platform.PlatformUtils
import app.channel.ResultWrapper
import support.AppSupport
import java.io.IOException

/**
 * Loads one media-store image or video frame and answers it as a native pixel buffer. A thumbnail
 * of at most width x height comes already upright; the full image is decoded and turned by its
 * stored orientation.
 */
internal class FetchTask(
    private val fullSize: Boolean,
    private val plugin: FetchPlugin,
    private val assetId: String,
    private val wrapper: ResultWrapper,
    private val signal: CancellationSignal,
    private val width: Long,
    private val height: Long,
    private val isVideo: Boolean,
    private val requestId: Long
) : Runnable {
    override fun run() {
        val result = runCatching {
            val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val uri = ContentUris.withAppendedId(collection, assetId.toLong())
            if (fullSize && !isVideo) {
                val bitmap = plugin.resolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("could not decode $uri")
                AppSupport.toMap(bitmap, orientation(uri))
            } else {
                PlatformUtils.bitmapToBufferInfo(plugin.resolver.loadThumbnail(uri, Size(width.toInt(), height.toInt()), signal))
            }
        }
        plugin.futures.remove(requestId)
        // A cancelled request was answered by the cancel message; its pixels are not handed over.
        if (signal.isCanceled) {
            (result.getOrNull()?.get("pointer") as Long?)?.let { NativeBuffer.free(it) }
            return
        }
        wrapper.complete(result)
    }

    private fun orientation(uri: Uri): Int =
        plugin.resolver.query(uri, arrayOf(MediaStore.MediaColumns.ORIENTATION), null, null, null)?.use {
            if (it.moveToFirst()) it.getInt(0) else 0
        } ?: 0
}
