package app.download

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/** Remote image requests, remembered by request id so a cancel message can reach them. */
internal class ImagePlugin(context: Context) {
    val cancels: MutableMap<Long, CancelHandle> = ConcurrentHashMap()
    val lock = Any()
    // True while a cache clear runs.
    var pending = false
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun clearCache(callback: (Result<Long>) -> Unit) {
        synchronized(lock) {
            pending = true
        }
        scope.launch { CacheResetContinuation(this@ImagePlugin, callback).run() }
    }
}
