/*
 * Calls refresh and then update, and sets ready only after both return without throwing.
 */
package app.sync

internal suspend fun refreshAndMarkReady(owner: SyncController) {
    owner.refresh()
    SyncController.update(owner)
    owner.ready = true
}
