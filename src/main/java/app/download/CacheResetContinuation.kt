package app.download

import network.DispatcherHolder

internal class CacheResetContinuation(
  private val pigeon_instance: ImagePlugin,
  private val callback: (Result<Long>) -> Unit
) {
    suspend fun run() {
        val result = DispatcherHolder.fetchResult()
        // Cleared under the store's lock before the callback runs, whatever the fetched result.
        synchronized(pigeon_instance.lock) {
            pigeon_instance.pending = false
        }
        callback.invoke(result)
    }
}
