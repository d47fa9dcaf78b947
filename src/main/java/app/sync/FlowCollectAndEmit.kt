/*
 * Wraps the holder in a PageSource with argument 1 and builds a Flow over it. It then collects
 * that Flow with a Collector that is given 1, the sender and the scope.
 */
package app.sync

import app.emit.Emitter
import app.snapshot.FlowSource
import app.snapshot.SuspendBlock
import app.stream.Collector
import app.stream.Flow
import kotlinx.coroutines.CoroutineScope

internal suspend fun flowCollectAndEmit(
    scope: CoroutineScope,

    holder: FlowSource,

    sender: Emitter
) {
    val flow = Flow(
        SuspendBlock(PageSource(holder, 1), null)
    )
    flow.collect(
        Collector(
            1,
            sender,
            scope
        )
    )
}
