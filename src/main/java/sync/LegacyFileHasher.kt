/*
 * Detects media changes since a checkpoint kept in prefs as whole seconds. mediaChanges queries
 * the external volume for rows of the FileHasher.MEDIA_TYPE_ARGS types whose modified or added
 * time is later. clear moves the checkpoint to now and reset removes it. startSync hands runAsync
 * a check that is true when no checkpoint is stored.
 */
package sync

import android.content.Context
import android.provider.MediaStore
import app.media.hash.FileHasher
import app.media.hash.MediaCursorReader
import app.media.hash.MediaItem
import app.media.hash.MediaItemWithBucket
import app.media.hash.MissingMediaRequest
import app.media.hash.SyncResult

/** Before API 30: the checkpoint is the time (seconds) of the last sync. */
class LegacyFileHasher(context: Context) : FileHasher(context) {

    override fun startSync(callback: (Result<Any?>) -> Unit) {
        runAsync(callback) { !prefs.contains(CHECKPOINT_KEY) }
    }

    override suspend fun mediaChanges(): SyncResult {
        // With no checkpoint, since is "0" and every matching row counts. With 500 stored, a row
        // added at 501 is included.
        val since = prefs.getLong(CHECKPOINT_KEY, 0L).toString()
        val cursor = FileHasher.queryVolume(
            this,
            MediaStore.VOLUME_EXTERNAL,
            "(${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?) AND (${MediaStore.Files.FileColumns.DATE_MODIFIED} > ? OR ${MediaStore.Files.FileColumns.DATE_ADDED} > ?)",
            arrayOf(*FileHasher.MEDIA_TYPE_ARGS, since, since)
        )
        val upserts = ArrayList<MediaItem>()
        val deletions = ArrayList<String>()
        val albums = LinkedHashMap<String, List<Any?>>()
        // Reader results that are neither an item with a bucket nor a missing request are ignored.
        // Each item's album entry is its single bucket, keyed by item id.
        sequence<Any> { MediaCursorReader(cursor, this@LegacyFileHasher).run { readAll() } }.forEach { result ->
            when (result) {
                is MediaItemWithBucket -> {
                    upserts.add(result.item)
                    albums[result.item.id] = listOf(result.bucket)
                }
                is MissingMediaRequest -> deletions.add(result.id)
            }
        }
        return SyncResult(upserts.isNotEmpty() || deletions.isNotEmpty(), upserts, deletions, albums)
    }

    override fun clear() {
        // Divided by 1000 because DATE_MODIFIED and DATE_ADDED hold seconds.
        prefs.edit().putLong(CHECKPOINT_KEY, System.currentTimeMillis() / 1000).apply()
    }

    override fun reset() {
        prefs.edit().remove(CHECKPOINT_KEY).apply()
    }

    private companion object {
        const val CHECKPOINT_KEY = "MediaStore::dateModified"
    }
}
