package app.channel

import android.util.Log
import app.media.hash.FetcherHolder

/**
 * Sends a result back over a channel reply as [value], or the error as [code, message, details].
 * The kind names the channel method the reply belongs to; every kind replies the same way.
 */
class ResultWrapper(private val reply: o3.s_2, kind: Int) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        val error = result.exceptionOrNull()
        reply.g(if (error != null) wrapError(error) else listOf(result.getOrNull()))
    }

    // Java callers pass the result boxed as D8.j_2.
    @Suppress("UNCHECKED_CAST")
    fun complete(result: Any?) = invoke(
        if (result is D8.j_2) result.exceptionOrNull()?.let { Result.failure(it) } ?: Result.success(result.y)
        else result as Result<Any?>
    )

    companion object {
        @JvmStatic
        fun wrapError(t: Throwable): List<Any?> =
            if (t is FetcherHolder) {
                listOf(t.code, t.message, t.details)
            } else {
                listOf(t.javaClass.simpleName, t.toString(), "Cause: ${t.cause}, Stacktrace: ${Log.getStackTraceString(t)}")
            }
    }
}
