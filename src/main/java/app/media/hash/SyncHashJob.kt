/*
 * Runs a suspending action and passes its outcome to the callback through FileHasher.deliver: the
 * value on success, a SYNC_CANCELLED FetcherHolder on cancellation, otherwise the caught
 * exception.
 */
package app.media.hash

import kotlinx.coroutines.CancellationException

class SyncHashJob(
    private val source: FileHasher,
    private val callback: (Result<Any?>) -> Unit,
    private val action: suspend () -> Any?
) {
    suspend fun run() {
        try {
            val result = action()
            source.deliver(callback, Result.success(result))
        } catch (e: CancellationException) {
            source.deliver(
                callback,
                Result.failure(
                    FetcherHolder(
                        "SYNC_CANCELLED",
                        "Sync cancelled",
                        null
                    )
                )
            )
        } catch (e: Exception) {
            source.deliver(callback, Result.failure(e))
        }
    }
}
