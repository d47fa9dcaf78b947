package app.media.hash

import android.provider.MediaStore
import app.media.hash.FileHasher.Companion.readItems

/** getAssetsForAlbum: the album's images and videos, only those modified after the time (seconds) if one is given. */
fun fetchMedia(source: FileHasher, albumId: String, updatedTimeCond: Long?): List<MediaItem> {
    var selection = FileHasher.ALBUM_SELECTION
    val args = mutableListOf(albumId, *FileHasher.MEDIA_TYPE_ARGS)
    if (updatedTimeCond != null) {
        selection += " AND ${MediaStore.Files.FileColumns.DATE_MODIFIED} > ?"
        args.add(updatedTimeCond.toString())
    }
    val cursor = FileHasher.queryVolume(source, MediaStore.VOLUME_EXTERNAL, selection, args.toTypedArray())
    return source.readItems(cursor)
        .map { it.item }
        .toList()
}

/** getAssetIdsForAlbum: the ids of the album's images and videos. */
fun fetchAsset(source: FileHasher, albumId: String): List<String> {
    val cursor = source.queryFiles(
        MediaStore.VOLUME_EXTERNAL,
        FileHasher.ALBUM_SELECTION,
        arrayOf(albumId, *FileHasher.MEDIA_TYPE_ARGS),
        arrayOf(MediaStore.Files.FileColumns._ID),
        null
    ) ?: return emptyList()
    return cursor.use { c -> buildList { while (c.moveToNext()) add(c.getLong(0).toString()) } }
}
