/*
 * Collects media changes since the last stored sync point for each external volume. It reads
 * per-volume generations saved as a JSON map in preferences and asks MediaStore for each volume's
 * current generation. For every volume whose generation rose, it queries rows of the two media
 * types whose added or modified generation is newer. Each element read from the cursor is either
 * an upsert with its bucket or a deletion id. The upserts, deletions and bucket map are returned
 * in one SyncResult with a change flag.
 */
package app.media.hash

import android.provider.MediaStore
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Walks every external volume and pulls MediaStore rows whose `generation_added` /
 * `generation_modified` is past the last stored generation for that volume. Returns
 * the upserts and removals as a [SyncResult].
 */
suspend fun generationSync(store: MediaSource): SyncResult {
    val context = store.context
    val rawGenerations = store.prefs.getString("MediaStore::getGeneration", null)
    val lastGenerations: Map<String, Long> = if (rawGenerations != null) {
        // Without a saved value, every volume counts as never synced.
        Json.decodeFromString(MapSerializer(String.serializer(), Long.serializer()), rawGenerations) ?: emptyMap()
    } else emptyMap()

    val currentVolumes = MediaStore.getExternalVolumeNames(context)
    val upserts = ArrayList<MediaItem>()
    val deletions = ArrayList<String>()
    val albums = LinkedHashMap<String, List<Any?>>()
    // A volume appearing or disappearing counts as a change even if no volume returns rows.
    var hasChanges = lastGenerations.keys != currentVolumes
    for (volume in currentVolumes) {
        coroutineContext.ensureActive()
        val generation = MediaStore.getGeneration(context, volume)
        // A volume with no stored generation starts at 0, so all its matching rows are read;
        // stored 120 and current 120 skips the volume.
        val lastGeneration = lastGenerations[volume] ?: 0L
        if (generation <= lastGeneration) continue

        // The order follows the selection: media-type values first, then the last generation for
        // generation_modified and again for generation_added.
        val args = buildList (3){
            FileHasher.MEDIA_TYPE_ARGS.forEach { add(it) }
            add(lastGeneration.toString())
            add(lastGeneration.toString())
        }.toTypedArray()

            val cursor = FileHasher.queryVolume(store, volume,"(${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?) AND (${MediaStore.Files.FileColumns.GENERATION_MODIFIED} > ? OR ${MediaStore.Files.FileColumns.GENERATION_ADDED} > ?)", args)
            // Any element other than the two expected kinds aborts the whole sync with
            // NoWhenBranchMatchedException.
            sequence<Any> { MediaCursorReader(cursor, store).run { readAll() } }.forEach { result ->
                when (result) {
                    is MediaItemWithBucket -> {
                        upserts.add(result.item)
                        // Each item id maps to a one-element list holding its bucket; a later row
                        // with the same id replaces the earlier entry.
                        albums[result.item.id] = listOf(result.bucket)
                    }
                    is MissingMediaRequest -> deletions.add(result.id)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Set for every volume whose generation rose, even when its query returned no rows.
            hasChanges = true
    }
    return SyncResult(hasChanges, upserts, deletions, albums)
}
