/*
 * Reads media rows from a cursor into a sequence, yielding one element per row: a
 * MissingMediaRequest with only the id, or a MediaItemWithBucket with normalized date and
 * dimensions and with extras built by the FileHasher. A null cursor yields nothing. The cursor is
 * closed when reading ends or throws. Required columns are looked up with getColumnIndexOrThrow,
 * so a missing one throws before any row is read.
 */
package app.media.hash

import android.database.Cursor
import android.provider.MediaStore
import java.io.File

class MediaCursorReader(
    private val cursor: Cursor?,
    private val source: FileHasher
) {
    /**
     * As an extension on SequenceScope, this runs only inside a sequence builder, and rows are
     * read as the consumer pulls elements.
     */
    suspend fun SequenceScope<Any>.readAll() {
        cursor?.use { c ->
            val idCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val dataCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val displayNameCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val dateTakenCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_TAKEN)
            val dateAddedCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
            val dateModifiedCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
            val mediaTypeCol = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            // getColumnIndex returns -1 when a column is absent. The -1 indices for mime type,
            // special format and XMP go to createExtras unchecked, and favorite is checked at its
            // read.
            val mimeTypeCol = c.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
            val bucketIdCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
            val widthCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)
            val heightCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)
            val durationCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
            val orientationCol = c.getColumnIndexOrThrow(MediaStore.MediaColumns.ORIENTATION)
            val isFavoriteCol = c.getColumnIndex(MediaStore.MediaColumns.IS_FAVORITE)
            val specialFormatCol = c.getColumnIndex("_special_format")
            val xmpCol = c.getColumnIndex(MediaStore.MediaColumns.XMP)

            // The cursor starts before the first row, so the first moveToNext lands on row 0.
            while (c.moveToNext()) {
                val dbId = c.getLong(idCol)
                val stableId = dbId.toString()
                val name = if (c.isNull(displayNameCol)) null else c.getString(displayNameCol)
                val bucketId = if (c.isNull(bucketIdCol)) null else c.getString(bucketIdCol)
                val rawPath = if (c.isNull(dataCol)) null else c.getString(dataCol)

                // Rows without a name, a bucket or an existing file are reported by id only
                val isCorrupt = name.isNullOrBlank() ||
                        bucketId.isNullOrBlank() ||
                        rawPath.isNullOrBlank() ||
                        !File(rawPath).exists()

                // A corrupt row skips every later column read.
                if (isCorrupt) {
                    yield(MissingMediaRequest(stableId))
                    continue
                }

                val mediaType = c.getInt(mediaTypeCol)
                // Image maps to 1, video to 2, and any other media type to 0.
                val type = when (mediaType) {
                    MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> 1L
                    MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> 2L
                    else -> 0L
                }

                val dateModified = c.getLong(dateModifiedCol)
                val dateAdded = c.getLong(dateAddedCol)
                // Date taken is in milliseconds, the other dates in seconds
                val dateTakenMs = c.getLong(dateTakenCol).takeIf { it > 0 }
                // A date taken of 5000 ms gives 5. Without one, modified 500 and added 400 give
                // 400, and a zero modified date falls back to the added date.
                val normalizedDate = when {
                    dateTakenMs != null -> dateTakenMs / 1000
                    dateModified > 0 -> minOf(dateModified, dateAdded)
                    else -> dateAdded
                }

                val rawWidth = c.getInt(widthCol).toLong()
                val rawHeight = c.getInt(heightCol).toLong()
                // Only images skip the duration column and get 0.
                val duration =
                    if (mediaType != MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) c.getLong(durationCol) else 0L
                val orientation = c.getInt(orientationCol)
                // An absent favorite column means not a favorite.
                val isFav = isFavoriteCol != -1 && c.getInt(isFavoriteCol) != 0

                val extras = source.createExtras(
                    dbId,
                    mediaType,
                    mimeTypeCol,
                    specialFormatCol,
                    xmpCol,
                    c
                )

                // Width and height are swapped for media rotated by a quarter turn
                val isRotated = orientation == 90 || orientation == 270
                // With orientation 90, a raw 4000x3000 becomes 3000x4000. A rotation of 180 keeps
                // the order.
                val normalizedW = if (isRotated) rawHeight else rawWidth
                val normalizedH = if (isRotated) rawWidth else rawHeight

                // Trash is always 0 for rows read here.
                val mediaItem = MediaItem(
                    id = stableId,
                    name = name,
                    type = type,
                    date = normalizedDate,
                    modified = dateModified,
                    width = normalizedW,
                    height = normalizedH,
                    duration = duration,
                    trash = 0L,
                    isFavorite = isFav,
                    null,
                    null,
                    null,
                    extras = extras
                )

                // bucketId is not null here, since the corrupt check rejects null or blank values.
                yield(MediaItemWithBucket(mediaItem, bucketId))
            }
        }
    }
}
