// Stand-in for the background_downloader plugin's wait for a WorkManager operation (done here once it returns)
package app.sync2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class c2_2(private val operation: J4.G_2, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = operation
}
