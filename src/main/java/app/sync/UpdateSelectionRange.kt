/*
 * With a non-collapsed selection, copies the selected text into the sink and removes it from the
 * owner's text. It then puts a collapsed cursor at the selection's second offset, resets the
 * update kind to None and flags the status as changed.
 */
package app.sync

import app.adapters.SelectionFactory
import app.adapters.TextRangeBuilder
import app.adapters.TextSelection
import app.entry.EntryFactory
import app.platform.PlatformUtils
import app.sink.DefaultSelectionSink
import app.state.UpdateKind

internal suspend fun updateSelectionRange(owner: SyncController) {
    if (!TextSelection.isCollapsed(owner.currentValue().selection)) {
        owner.sink?.let { sink ->
            (sink as DefaultSelectionSink).put(
                EntryFactory.fromText(with(PlatformUtils) { owner.currentValue().getSelectedText() })
            )
        }
        val currentText = owner.currentValue()
        // With the full text length as the limit, before and after take everything on each side,
        // so combined is the text without the selected span. For example, "hello world" with
        // "world" selected becomes "hello ".
        val before = with(PlatformUtils) { currentText.getTextBeforeSelection(currentText.annotatedString.text.length) }
        val after = with(PlatformUtils) { currentText.getTextAfterSelection(currentText.annotatedString.text.length) }
        val builder = TextRangeBuilder(before)
        builder.append(after)
        val combined = builder.build()
        // The offset comes from the selection as it was before the edit.
        val selection = TextSelection.secondOffset(owner.currentValue().selection)
        val updated = SyncController.createValue(combined, SelectionFactory.rangeOf(selection, selection))
        owner.onValueChange(updated)
        owner.appliedSelection = TextSelection(updated.selection)
        owner.setUpdateKind(UpdateKind.None)
        // Unlike setSelectionAndSave, this also marks status as changed, since the text itself was
        // altered.
        owner.status.changed = true
    }
}
