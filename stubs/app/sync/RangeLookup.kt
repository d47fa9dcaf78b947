// Stand-in for Compose's smart-select lookup lambda
package app.sync

class RangeLookup(
    val selection: Long,
    completion: Any?,
    val repository: ExtendedRecord,
    val text: String,
) {
    fun run() = repository.suggestRange(text, selection)
}
