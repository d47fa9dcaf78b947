package app.media.hash

import app.channel.ResultWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class HashAllJob(
    private val paths: List<String>,
    private val source: FileHasher,
    private val callback: ResultWrapper
) {
    suspend fun CoroutineScope.hashAll() {
        try {
            val deferreds = paths.map { path ->
                async {
                    PathHashJob(source, path).run { hashPath() }
                }
            }

            // Results keep the order of paths, the first failing hash throws here, and an empty
            // list succeeds with no results.
            val allResults = deferreds.awaitAll()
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
