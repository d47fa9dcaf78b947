/*
 * Reads the first state from the handle and branches on c_2.R. If c_2.R accepts the state, any bit
 * of mask 0x21 is set and no item is lazy, the state goes to c_2.l. If c_2.R rejects the state, it
 * goes to c_2.m instead.
 */
package app.sync

import app.data.DataSource
import app.input.StateHandle
import app.state.LocalStore
import app.ui.colors.ColorCache
import com.bumptech.glide.c_2

internal suspend fun observeAndLoadState(
    handle: StateHandle,
    source: DataSource,
    cache: ColorCache,
    store: LocalStore
) {
    val firstState = c_2.h(handle)

    if (c_2.R(firstState) &&
        firstState.flags and 0x21 != 0
    ) {
        val anyLazy = firstState.items.any { it.isLazy() }
        if (!anyLazy) {
            c_2.l(handle, source, cache, firstState)
            return
        }
    }

    // An accepted state that fails the check above falls through here and nothing more is done
    // with it.
    if (!c_2.R(firstState)) {
        c_2.m(handle, store, firstState)
    }
}
