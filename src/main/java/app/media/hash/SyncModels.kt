package app.media.hash

/** An error with a channel code, message and details, replied as [code, message, details]. */
class FetcherHolder(val code: String, override val message: String?, val details: Any?) : Throwable(message)

/** One image or video. Dates are in seconds; size holds the duration for videos. */
data class MediaItem(
    val id: String,
    val name: String,
    val type: Long,
    val date: Long,
    val modified: Long,
    val width: Long,
    val height: Long,
    val duration: Long,
    val trash: Long,
    val isFavorite: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val cloudId: String?,
    val extras: Long
) {
    fun toList(): List<Any?> =
        listOf(id, name, type, date, modified, width, height, duration, trash, isFavorite, latitude, longitude, cloudId, extras)

    companion object {
        fun fromList(l: List<Any?>) = MediaItem(
            l[0] as String, l[1] as String, l[2] as Long, l[3] as Long, l[4] as Long, l[5] as Long, l[6] as Long,
            l[7] as Long, l[8] as Long, l[9] as Boolean, l[10] as Double?, l[11] as Double?, l[12] as String?, l[13] as Long
        )
    }
}

/** An album: one media-store bucket. */
data class CancelEntry(val bucketId: String, val name: String, val dateModified: Long, val selected: Boolean, val count: Long) {
    fun toList(): List<Any?> = listOf(bucketId, name, dateModified, selected, count)

    companion object {
        fun fromList(l: List<Any?>) = CancelEntry(l[0] as String, l[1] as String, l[2] as Long, l[3] as Boolean, l[4] as Long)
    }
}

/** Changes since the checkpoint: upserted items, deleted ids, and each upserted item's albums. */
data class SyncResult(
    val hasChanges: Boolean,
    val upserts: List<MediaItem>,
    val deletions: List<String>,
    val albums: Map<String, List<Any?>>
) {
    fun toList(): List<Any?> = listOf(hasChanges, upserts, deletions, albums)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun fromList(l: List<Any?>) =
            SyncResult(l[0] as Boolean, l[1] as List<MediaItem>, l[2] as List<String>, l[3] as Map<String, List<Any?>>)
    }
}

/** The SHA-1 of one file (Base64). */
data class HashResult(val path: String, val hash: String) {
    fun toList(): List<Any?> = listOf(path, hash)

    companion object {
        fun fromList(l: List<Any?>) = HashResult(l[0] as String, l[1] as String)
    }
}

data class CloudIdResult(val assetId: String, val cloudId: String?) {
    fun toList(): List<Any?> = listOf(assetId, cloudId)

    companion object {
        fun fromList(l: List<Any?>) = CloudIdResult(l[0] as String, l[1] as String?)
    }
}

/** A media-store row as read: a usable item with its bucket, or the id of an unusable row. */
sealed class ResultValue

class MediaItemWithBucket(val item: MediaItem, val bucket: String) : ResultValue() {
    val value: MediaItem get() = item
}

class MissingMediaRequest(val id: String) : ResultValue()
