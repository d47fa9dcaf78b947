// Stand-in for a merged flow-collector lambda, picked by kind (1: hand each value to an emitter in the scope's context)
package app.stream

import app.emit.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class Collector(val kind: Int, val target: Any?, val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as Emitter).emit(value, scope.coroutineContext)
            else -> throw IllegalStateException("No collector of kind $kind")
        }
    }
}
