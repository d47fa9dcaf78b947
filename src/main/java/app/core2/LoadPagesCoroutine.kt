/*
 * Runs block through mutateWith on source.mutex with dragMapper and priority, setting isDragging
 * true around it; the finally resets it to false even if block throws or is cancelled.
 */
package app.core2

class LoadPagesCoroutine(
    val source: DragState,
    val priority: mutation.MutationPriority,
    val block: DragBlock,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val guard = source.mutex
        val receiver = source.dragMapper
        // Guard and receiver are read from the source once, before the block runs.
        guard.mutateWith(receiver, priority) { scope ->
            source.isDragging.setValue(true)
            try {
                block.run(scope)
            } finally {
                source.isDragging.setValue(false)
            }
        }
    }
}
