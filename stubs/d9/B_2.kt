// Stand-in for kotlinx-coroutines' withContext
package d9

import kotlin.coroutines.CoroutineContext

object B_2 {
    @JvmStatic
    suspend fun <T> K(context: CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}
