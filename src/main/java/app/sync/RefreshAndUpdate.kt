package app.sync

/**
 * Does the same as refreshAndMarkReady but leaves ready unchanged.
 */
internal suspend fun refreshAndUpdate(owner: SyncController) {
    owner.refresh()
    SyncController.update(owner)
}
