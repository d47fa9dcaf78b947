/*
 * Builds the album list by querying MediaStore files that have a bucket id and one of the media
 * types in FileHasher.MEDIA_TYPE_ARGS, then collapsing the rows into one entry per bucket. One
 * pass over the cursor keeps the first row seen for each bucket and counts every row in a map
 * keyed by bucket id. A second pass copies each entry with its final count and sorts the result
 * oldest first. Each row checks for cancellation.
 */
package app.media.hash

import android.provider.MediaStore
import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Snapshot the album / bucket list with item counts, one [CancelEntry] per bucket.
 */
suspend fun albumQuery(repository: FileHasher): List<CancelEntry> {
    val projection = buildList {
        add(MediaStore.Files.FileColumns.BUCKET_ID)
        add(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
        add(MediaStore.Files.FileColumns.DATE_MODIFIED)
    }.toTypedArray()

    val selection =
        "(${MediaStore.Files.FileColumns.BUCKET_ID} IS NOT NULL) AND (${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?)"
    val args = FileHasher.MEDIA_TYPE_ARGS

    // Descending order makes the first row of each bucket its newest, so an entry's dateModified
    // is that bucket's latest change; a null cursor throws.
    val cursor = repository.queryFiles(MediaStore.VOLUME_EXTERNAL,selection,args, projection, "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC")
        ?: throw IllegalStateException("MediaStore album query failed")

    val entries = ArrayList<CancelEntry>()
    val bucketCounts = HashMap<String, Int>()
    cursor.use {
        val bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)
        val displayNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
        val dateModifiedIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
        while (cursor.moveToNext()) {
            coroutineContext.ensureActive()
            // The IS NOT NULL clause in the selection keeps this assertion from failing.
            val rawId = cursor.getString(bucketIdIndex)!!
            // Zero means the bucket is unseen, since every seen bucket is stored with at least 1.
            val count = bucketCounts.getOrDefault(rawId, 0)
            // Rows after the first one of a bucket only raise its count.
            if (count != 0) {
                bucketCounts[rawId] = count + 1
                continue
            }
            val displayName = cursor.takeIf { !it.isNull(displayNameIndex) }?.getString(displayNameIndex) ?: "Internal Storage"
            val dateModified = cursor.getLong(dateModifiedIndex)
            entries.add(CancelEntry(rawId, displayName,dateModified, false,  0))
            bucketCounts[rawId] = 1
        }
    }

    // Counts are attached here because they are final only after the loop; rows dated 300, 200 and
    // 100 in one bucket give a single entry dated 300 with count 3.
    return entries.map {
        CancelEntry(it.bucketId,it.name,it.dateModified,it.selected, bucketCounts[it.bucketId]?.toLong() ?: 0L)
    }.sortedBy { it.dateModified }
}
