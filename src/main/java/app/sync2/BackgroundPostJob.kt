/*
 * Posts a queued request's method to a background channel, sending the JSON-encoded task first and
 * then its argument, and reports through the shared deferred whether the post went through.
 * Failure paths here complete the deferred with false, and the success path leaves completion to
 * PostResultCallback. Afterwards it may run the request's follow-up.
 */
package app.sync2

import android.util.Log
import downloader.Task as TaskPayload
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json

internal class BackgroundPostJob(private val task: TaskRequest, private val result: CompletableDeferred<Boolean>) {

    suspend fun run() {
        try {
            val params = ArrayList<Any?>()
            params.add(Json.encodeToString(TaskPayload.Companion.serializer(), task.task))
            val argument = task.argument
            // An ArrayList argument is spread into separate parameters, so [a, b] gives [json, a,
            // b]. Any other value, including null, is added as one parameter.
            if (argument is ArrayList<*>) {
                params.addAll(argument)
            } else {
                params.add(argument)
            }
            val channel = com.google.gson.internal.f.a(ChannelConfig.backgroundChannels, null, task.task.taskId, 1)
            if (channel != null) {
                channel.a(task.method, params, PostResultCallback(result, 0))
            } else {
                Log.i("TaskRunner", "Could not post " + task.method + " to background channel")
                result.complete(false)
            }
        } catch (e: Exception) {
            Log.w("TaskRunner", "Exception trying to post " + task.method + " to background channel: " + e.message)
            if (!result.isCompleted) {
                result.complete(false)
            }
        }
        val followUp = task.followUp ?: return
        // Unless the wait is skipped, the follow-up only runs when the post was not handled
        if (!ChannelConfig.skipResultWait) {
            // This suspends until something completes the deferred, and a true result skips the
            // follow-up.
            if (result.await()) return
        }
        followUp()
    }
}
