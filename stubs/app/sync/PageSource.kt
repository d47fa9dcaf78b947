// Stand-in for a merged flow-body lambda, picked by kind (1: pass on every value of the source)
package app.sync

import app.snapshot.FlowSource
import kotlinx.coroutines.flow.FlowCollector

class PageSource(val holder: FlowSource, val kind: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> holder.values.collect(collector)
            else -> throw IllegalStateException("No flow body of kind $kind")
        }
    }
}
