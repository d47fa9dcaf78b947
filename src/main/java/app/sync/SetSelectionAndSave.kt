/*
 * Acts only when the owner's selection is not collapsed. It puts the selected text into the sink
 * as an entry, and when saveFromActivity is set it also collapses the selection to its first
 * offset and resets the update kind to None.
 */
package app.sync

import app.adapters.SelectionFactory
import app.adapters.TextSelection
import app.entry.EntryFactory
import app.platform.PlatformUtils
import app.sink.DefaultSelectionSink
import app.state.UpdateKind

suspend fun setSelectionAndSave(owner: SyncController, saveFromActivity: Boolean) {
    if (!TextSelection.isCollapsed(owner.currentValue().selection)) {
        // A null sink skips the put, and a sink that is not a DefaultSelectionSink makes the cast
        // throw.
        owner.sink?.let { sink ->
            (sink as DefaultSelectionSink).put(
                EntryFactory.fromText(with(PlatformUtils) { owner.currentValue().getSelectedText() })
            )
        }
        if (saveFromActivity) {
            val selection = TextSelection.firstOffset(owner.currentValue().selection)
            // The text is kept as it is and only the selection changes.
            val updated = SyncController.createValue(owner.currentValue().annotatedString, SelectionFactory.rangeOf(selection, selection))
            owner.onValueChange(updated)
            owner.appliedSelection = TextSelection(updated.selection)
            owner.setUpdateKind(UpdateKind.None)
        }
    }
}
