// Stand-in for Compose's PlatformSelectionBehaviors: the context smart-select runs in, and its lookup
// (the selection grown to whole words)
package app.sync

import app.adapters.TextSelection
import java.text.BreakIterator
import kotlin.coroutines.CoroutineContext

class ExtendedRecord(val context: CoroutineContext) {
    fun suggestRange(text: String, selection: Long): TextSelection? {
        val words = BreakIterator.getWordInstance()
        words.setText(text)
        val min = minOf((selection shr 32).toInt(), selection.toInt()).coerceIn(0, text.length)
        val max = maxOf((selection shr 32).toInt(), selection.toInt()).coerceIn(0, text.length)
        val start = if (words.isBoundary(min)) min else words.preceding(min)
        val end = if (words.isBoundary(max)) max else words.following(max)
        if (start == min && end == max) return null
        return TextSelection(start.toLong() shl 32 or end.toLong())
    }
}
