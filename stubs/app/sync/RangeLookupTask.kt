// Stand-in for the withContext block that runs Compose's smart-select lookup
package app.sync

import app.adapters.TextSelection
import kotlinx.coroutines.CoroutineScope

class RangeLookupTask(
    val repository: ExtendedRecord,
    val lookup: RangeLookup,
    completion: Any?,
) : suspend (CoroutineScope) -> TextSelection? {
    override suspend fun invoke(scope: CoroutineScope): TextSelection? = lookup.run()
}
