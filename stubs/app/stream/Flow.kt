// Stand-in for kotlinx.coroutines' flow { } builder
package app.stream

import kotlinx.coroutines.flow.FlowCollector

class Flow(private val block: suspend (FlowCollector<Any?>) -> Unit) {
    suspend fun collect(collector: FlowCollector<Any?>) = kotlinx.coroutines.flow.flow<Any?> { block(this) }.collect(collector)
}
