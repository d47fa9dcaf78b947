/*
 * Walks the registry's task queue and launches one main-dispatcher coroutine per request, each
 * with a fresh deferred result. It does not wait for any of them.
 */
package app.sync2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TaskLoopJob {

    suspend fun loop(scope: CoroutineScope) {
        val queue = ChannelRegistry.taskQueue.iterator()
        while (queue.hasNext()) {
            val task = queue.next()
            val result = CompletableDeferred<Boolean>()
            // Each queued request is posted from the main dispatcher
            scope.launch(Dispatchers.Main) {
                BackgroundPostJob(task, result).run()
            }
        }
    }
}
