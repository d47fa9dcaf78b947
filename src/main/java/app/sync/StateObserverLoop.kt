/*
 * Loops forever, waiting for each next event from the handle in Initial mode and passing the
 * negation of c_2.R for it to the observer. The loop ends only through an exception, cancellation
 * included.
 */
package app.sync

import app.input.LoadMode
import app.input.StateHandle
import com.bumptech.glide.c_2

internal suspend fun stateObserverLoop(
    handle: StateHandle,

    observer: (Boolean) -> Unit
) {
    while (true) {
        val event = handle.next(LoadMode.Initial)

        observer(!c_2.R(event))
    }
}
