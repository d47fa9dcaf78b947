// Stand-in for the suspend lambda of a flow { } builder
package app.snapshot

import kotlinx.coroutines.flow.FlowCollector

class SuspendBlock(
    val body: suspend (FlowCollector<Any?>) -> Unit,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = body(collector)
}
