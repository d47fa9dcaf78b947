/*
 * Looks up a range for the given text and selection on the repository's context, then maps both
 * offsets through target. The result is applied to the owner only if it differs from
 * previousSelection and the owner still shows the same text with the same mapper.
 */
package app.sync

import app.adapters.SelectionFactory
import app.adapters.TextSelection
import app.mapping.TextMapper
import kotlinx.coroutines.withContext

internal suspend fun resolveRangeForText(
    repository: ExtendedRecord,
    text: String,
    selection: Long,
    previousSelection: TextSelection?,
    owner: SyncController,
    target: TextMapper
) {
    // Empty text or a collapsed selection skips the lookup, so result stays null and nothing is
    // applied.
    val result: TextSelection? = if (text.isNotEmpty() && !TextSelection.isCollapsed(selection))
        withContext(
            repository.context,
            RangeLookupTask(repository, RangeLookup(selection, null, repository, text), null)
        )
    else
        null

    if (result != null) {
        val packed = result.packed

        // Start and end offsets sit in the high and low 32 bits.
        val range = SelectionFactory.rangeOf(
            target.map((packed shr 32).toInt()),
            target.map((packed and 0xFFFFFFFFL).toInt())
        )

        if (!TextSelection.sameRange(range, previousSelection)) {

            // The lookup suspends, so the owner's text or mapper may have changed in the meantime,
            // and a range mapped for the old text is dropped.
            if (owner.currentValue().annotatedString.text == text && target == owner.mapper) {

                owner.onValueChange(SyncController.createValue(owner.currentValue().annotatedString, range))
                owner.appliedSelection = TextSelection(range)
            }
        }
    }
}
