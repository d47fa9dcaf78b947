// Stand-in for a channel-backed producer scope: emit sends a value from the given context
package app.emit

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class Emitter(val channel: SendChannel<Any?>) {
    suspend fun emit(value: Any?, context: CoroutineContext) {
        withContext(context) { channel.send(value) }
    }
}
