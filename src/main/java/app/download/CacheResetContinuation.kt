/*
 * Awaits a result from DispatcherHolder, clears the plugin's pending flag under its lock, then
 * passes that result to the callback.
 */
package app.download

import network.DispatcherHolder

internal class CacheResetContinuation(
  private val plugin: ImagePlugin,
  private val callback: (Result<Long>) -> Unit
) {
    suspend fun run() {
        val result = DispatcherHolder.fetchResult()
        synchronized(plugin.lock) {
            plugin.pending = false
        }
        callback.invoke(result)
    }
}
