/*
 * Hashes one path under the shared FileHasher mutex, one hash at a time, checking cancellation
 * once locked.
 */
package app.media.hash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

class PathHashJob(
    private val source: FileHasher,
    private val inputPath: String
) {
    suspend fun CoroutineScope.hashPath(): HashResult = FileHasher.mutex.withLock {
        ensureActive()
        source.hash(inputPath)
    }
}
