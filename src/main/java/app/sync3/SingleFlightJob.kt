/*
 * Lets a new run replace the previous one on a shared reference. It publishes its job and initial
 * value, cancels and joins whatever job was stored before, and then runs the action. At the end it
 * clears the slot only if it still owns it.
 */
package app.sync3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

internal class SingleFlightJob(
    private val block: (CoroutineScope) -> Any?,
    private val lockRef: AtomicReference<ExtendedRecord?>,
    private val action: suspend (Any?) -> Any?
) {

    suspend fun run(scope: CoroutineScope): Any? {
        val initial = block(scope)
        val entry = ExtendedRecord(scope.coroutineContext.job, initial)
        // The atomic swap gives each run the one entry it displaced.
        val existing = lockRef.getAndSet(entry)
        if (existing != null) {
            existing.job.cancelAndJoin()
        }
        try {
            return action(entry.value)
        } finally {
            // Clear the slot only while it still holds this entry
            while (true) {
                if (lockRef.compareAndSet(entry, null)) break
                // Another run has taken the slot, so its entry is left in place.
                if (lockRef.get() != entry) break
            }
        }
    }
}
