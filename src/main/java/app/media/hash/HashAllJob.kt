package app.media.hash

import app.channel.ResultWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class HashAllJob(
    private val paths: List<String>,
    private val source: FileHasher,
    private val callback: ResultWrapper
) {
    suspend fun CoroutineScope.hashAll() {
        try {
            // The hashes run in a child scope: the first failing hash cancels the others and its
            // own error is thrown here (not a cancellation, and not to the thread's handler).
            // Results keep the order of paths, and an empty list succeeds with no results.
            val allResults = coroutineScope {
                val deferreds = paths.map { path ->
                    async {
                        PathHashJob(source, path).run { hashPath() }
                    }
                }
                deferreds.awaitAll()
            }
            source.deliver(callback, Result.success(allResults))
        } catch (e: CancellationException) {
            // Cancellation goes to the callback as a failure instead of being rethrown.
            source.deliver(
                callback,
                Result.failure(
                    FetcherHolder(
                        "HASH_CANCELLED",
                        "Hashing operation was cancelled",
                        null
                    )
                )
            )
        } catch (e: Exception) {
            source.deliver(callback, Result.failure(e))
        }
    }
}
