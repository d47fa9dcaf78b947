/*
 * Emits a Timeout holding delayMs through the sender, on the dispatcher kept in DispatcherHolder.
 */
package app.sync

import app.emit.Emitter
import app.timing.Timeout

internal suspend fun delayedEmit(
    sender: Emitter,
    delayMs: Long
) {
    sender.emit(Timeout(delayMs), DispatcherHolder.dispatcher)
}
