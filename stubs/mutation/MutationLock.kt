// Stand-in for Compose's MutatorMutex: one mutation at a time; an equal or higher priority cancels the running one
package mutation

import app.core2.DragBlock
import app.core2.FloatMapper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutationLock {
    private class Holder(val priority: MutationPriority, val job: Job)

    private val current = AtomicReference<Holder?>(null)
    private val mutex = Mutex()

    suspend fun mutateWith(receiver: FloatMapper, priority: MutationPriority, block: DragBlock) = coroutineScope {
        val holder = Holder(priority, coroutineContext[Job]!!)
        while (true) {
            val old = current.get()
            if (old != null && priority < old.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(old, holder)) {
                // This stub cancels the displaced mutation's job with a plain cancellation,
                // whereas Compose cancels it with a MutationInterruptedException.
                old?.job?.cancel()
                break
            }
        }
        mutex.withLock {
            try {
                block.run(receiver)
            } finally {
                current.compareAndSet(holder, null)
            }
        }
    }
}
