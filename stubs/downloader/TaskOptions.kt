// Stand-in for the background_downloader plugin's TaskOptions
package downloader

import android.content.Context
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class TaskOptions(private val json: JsonObject) {
    val auth: Auth? get() = (json["auth"] as? JsonObject)?.let(::Auth)
    // Handle of the Dart callback, if one is set.
    val beforeTaskStart: Long? get() = (json["beforeTaskStart"] as? JsonPrimitive)?.longOrNull

    companion object {
        /** The callback is Dart code, which does not run here: no replacement task. */
        fun invokeBeforeTaskStart(context: Context, task: Task?): Task? = null
    }
}
