package app.download

import android.content.ContentResolver
import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Local image requests: run on a small pool, remembered by request id until done or cancelled. */
internal class FetchPlugin(context: Context) {
    val resolver: ContentResolver = context.contentResolver
    val executor: ExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceIn(2, 4))
    val futures: MutableMap<Long, PendingFetch> = ConcurrentHashMap()
    val mainExecutor: Executor = context.mainExecutor
}
