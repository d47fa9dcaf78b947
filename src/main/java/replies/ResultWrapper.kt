package replies

import android.util.Log
import o3.s_2

/**
 * Answers one channel call once its result is known: the value in a one-element list on success,
 * the exception's class name, text, and cause plus stack trace on failure. kind names the call.
 */
class ResultWrapper(private val reply: s_2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) = complete(result)

    // Kotlin callers pass a Result; Java callers pass it boxed as D8.j_2.
    fun complete(result: Any?) {
        val outcome = if (result is D8.j_2) {
            result.exceptionOrNull()?.let { Result.failure(it) } ?: Result.success(result.y)
        } else {
            result as Result<*>
        }
        val error = outcome.exceptionOrNull()
        if (error == null) {
            reply.g(listOf(outcome.getOrNull()))
        } else {
            reply.g(listOf(error.javaClass.simpleName, error.toString(), "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)))
        }
    }
}
