/*
 * Checkpoints sync with each external volume's media-store generation, stored as a JSON map, plus
 * the media-store version. startSync's check is true when the stored version differs from the
 * current one, which includes the case where none is stored. mediaChanges delegates to
 * generationSync. clear records the current generations and version together, and reset removes
 * both.
 */
package sync

import android.content.Context
import android.provider.MediaStore
import app.media.hash.FileHasher
import app.media.hash.SyncResult
import app.media.hash.generationSync
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * API 30+: the checkpoint is each volume's media-store generation, valid while the media-store
 * version stays the same.
 */
class ModernFileHasher(context: Context) : FileHasher(context) {

    override fun startSync(callback: (Result<Any?>) -> Unit) {
        runAsync(callback) { prefs.getString(VERSION_KEY, null) != MediaStore.getVersion(context) }
    }

    override suspend fun mediaChanges(): SyncResult = generationSync(this)

    override fun clear() {
        // For example {"external_primary": 1234}, with one entry per external volume name.
        val generations = MediaStore.getExternalVolumeNames(context).associateWith { MediaStore.getGeneration(context, it) }
        prefs.edit()
            .putString(GENERATION_KEY, Json.encodeToString(MapSerializer(String.serializer(), Long.serializer()), generations))
            .putString(VERSION_KEY, MediaStore.getVersion(context))
            .apply()
    }

    override fun reset() {
        prefs.edit().remove(GENERATION_KEY).remove(VERSION_KEY).apply()
    }

    private companion object {
        const val GENERATION_KEY = "MediaStore::getGeneration"
        const val VERSION_KEY = "MediaStore::getVersion"
    }
}
