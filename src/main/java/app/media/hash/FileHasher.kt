package app.media.hash

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import app.core.CallbackDispatcher
import java.io.FileInputStream
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import sync.NativeSyncPlugin
import sync.ObjectHolder

typealias MediaSource = FileHasher

/**
 * The media-store side of the native sync API, shared by the API 30+ and the older implementation,
 * which differ in how they keep the sync checkpoint.
 */
abstract class FileHasher(@JvmField val context: Context) : ObjectHolder, NativeSyncPlugin {

    val prefs: SharedPreferences = context.getSharedPreferences("native_sync", Context.MODE_PRIVATE)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())

    var hashJob: Job? = null
    var syncJob: Job? = null
    val trashState = TrashState(context)

    class TrashState(val context: Context) {
        var activityRef: m8.b_2? = null
        var pendingDispatch: CallbackDispatcher? = null
    }

    /** shouldFullSync: replies whether no usable checkpoint is stored. */
    abstract fun startSync(callback: (Result<Any?>) -> Unit)

    /** checkpointSync: stores the media store's current state as the checkpoint. */
    abstract fun clear()

    /** clearSyncCheckpoint */
    abstract fun reset()

    /** The changes since the stored checkpoint. */
    protected abstract suspend fun mediaChanges(): SyncResult

    /** Replies on the main thread, as channel replies must be sent there. */
    fun deliver(callback: (Result<Any?>) -> Unit, result: Result<Any?>) {
        mainHandler.post { callback(result) }
    }

    /** deliver, for Java callers, which hold the result boxed. */
    @Suppress("UNCHECKED_CAST")
    fun f(callback: (Result<Any?>) -> Unit, result: Any) = deliver(callback, result as Result<Any?>)

    fun runAsync(callback: (Result<Any?>) -> Unit, block: suspend () -> Any?) {
        scope.launch { deliver(callback, runCatching { block() }) }
    }

    /** getMediaChanges: cancelSync cancels the job. */
    fun refresh(callback: (Result<Any?>) -> Unit) {
        syncJob?.cancel()
        syncJob = scope.launch { SyncHashJob(this@FileHasher, callback) { mediaChanges() }.run() }
    }

    fun queryFiles(volume: String, selection: String, args: Array<String>, projection: Array<String>, sortOrder: String?): Cursor? =
        context.contentResolver.query(MediaStore.Files.getContentUri(volume), projection, selection, args, sortOrder)

    /** getAssetsCountSince: the number of images and videos in the album modified after the time (seconds). */
    fun computeHash(since: Long, albumId: String): Long =
        queryFiles(
            MediaStore.VOLUME_EXTERNAL,
            "$ALBUM_SELECTION AND ${MediaStore.Files.FileColumns.DATE_MODIFIED} > ?",
            arrayOf(albumId, *MEDIA_TYPE_ARGS, since.toString()),
            arrayOf(MediaStore.Files.FileColumns._ID),
            null
        )?.use { it.count.toLong() } ?: 0L

    /** getTrashedAssets: the items in the trash by album; there is no trash before API 30. */
    fun getStatus(): Map<String, List<MediaItem>> {
        if (Build.VERSION.SDK_INT < 30) return emptyMap()
        val queryArgs = Bundle().apply {
            putString(
                ContentResolver.QUERY_ARG_SQL_SELECTION,
                "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
            )
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, MEDIA_TYPE_ARGS)
            putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY)
        }
        val cursor = context.contentResolver.query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), PROJECTION, queryArgs, null)
        return readItems(cursor)
            .groupBy({ it.bucket }, { it.item.copy(trash = 1L) })
    }

    /** The SHA-1 of the file's bytes, Base64-encoded; a file that cannot be read throws. */
    fun hash(path: String): HashResult {
        val digest = MessageDigest.getInstance("SHA-1")
        FileInputStream(path).use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return HashResult(path, Base64.encodeToString(digest.digest(), Base64.NO_WRAP))
    }

    /** How the item plays: 0 still image, 1 video, 2 animated image, 3 motion photo. */
    fun createExtras(id: Long, mediaType: Int, mimeTypeCol: Int, specialFormatCol: Int, xmpCol: Int, c: Cursor): Long {
        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) return 1L
        val specialFormat = if (specialFormatCol != -1) c.getInt(specialFormatCol) else 0
        val mimeType = if (mimeTypeCol != -1) c.getString(mimeTypeCol) else null
        val xmp = if (xmpCol != -1) c.getBlob(xmpCol) else null
        return when {
            // _special_format: 1 GIF, 2 motion photo, 3 animated WebP (API 33+)
            specialFormat == 2 -> 3L
            specialFormat == 1 || specialFormat == 3 || mimeType == "image/gif" -> 2L
            xmp != null && String(xmp).contains("MotionPhoto") -> 3L
            else -> 0L
        }
    }

    /** Android media rows carry no cloud identifier, so each id comes back without one. */
    override fun getCloudIdForAssetIds(assetIds: List<String>): List<CloudIdResult> = assetIds.map { CloudIdResult(it, null) }

    override fun onAttachedToEngine(binding: f8.d_2) {}

    override fun onDetachedFromEngine(binding: f8.d_2) {
        hashJob?.cancel()
        syncJob?.cancel()
    }

    override fun onAttachedToActivity(activity: Activity) {
        trashState.activityRef = B7.a_2(activity)
        (activity as? t2.x_2)?.resultListeners?.add(this)
    }

    override fun onDetachedFromActivity() {
        ((trashState.activityRef as B7.a_2?)?.y as? t2.x_2)?.resultListeners?.remove(this)
        trashState.activityRef = null
    }

    /** The answer to the restore-from-trash request: whether the user allowed it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != 1002) return false
        trashState.pendingDispatch?.dispatch(Result.success(resultCode == Activity.RESULT_OK))
        trashState.pendingDispatch = null
        return true
    }

    companion object {
        val MEDIA_TYPE_ARGS = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )

        /** An album's images and videos; its arguments are the album id, then MEDIA_TYPE_ARGS. */
        const val ALBUM_SELECTION =
            "${MediaStore.Files.FileColumns.BUCKET_ID} = ? AND (${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?)"

        @JvmField
        val mutex = Mutex()

        /** The columns MediaCursorReader reads; the optional ones only where the device has them. */
        val PROJECTION = buildList {
            add(MediaStore.MediaColumns._ID)
            add(MediaStore.MediaColumns.DATA)
            add(MediaStore.MediaColumns.DISPLAY_NAME)
            add(MediaStore.MediaColumns.DATE_TAKEN)
            add(MediaStore.MediaColumns.DATE_ADDED)
            add(MediaStore.MediaColumns.DATE_MODIFIED)
            add(MediaStore.Files.FileColumns.MEDIA_TYPE)
            add(MediaStore.MediaColumns.MIME_TYPE)
            add(MediaStore.MediaColumns.BUCKET_ID)
            add(MediaStore.MediaColumns.WIDTH)
            add(MediaStore.MediaColumns.HEIGHT)
            add(MediaStore.MediaColumns.DURATION)
            add(MediaStore.MediaColumns.ORIENTATION)
            if (Build.VERSION.SDK_INT >= 30) {
                add(MediaStore.MediaColumns.IS_FAVORITE)
                add(MediaStore.MediaColumns.XMP)
            }
            if (Build.VERSION.SDK_INT >= 33) add("_special_format")
        }.toTypedArray()

        /** The usable rows of the cursor, as MediaCursorReader reads them. */
        fun FileHasher.readItems(cursor: Cursor?): Sequence<MediaItemWithBucket> =
            sequence<Any> { MediaCursorReader(cursor, this@readItems).run { readAll() } }.filterIsInstance<MediaItemWithBucket>()

        fun queryVolume(store: FileHasher, volume: String, selection: String, args: Array<String>): Cursor? =
            store.queryFiles(volume, selection, args, PROJECTION, null)
    }
}
