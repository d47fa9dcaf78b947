/*
 * Handles a message in one of three ways, chosen by kind. Kind 0 submits a FetchTask to the
 * plugin's executor and records its future, signal and wrapper in plugin.futures under the request
 * id. Kind 1 removes that record, cancels it and replies at once. Any other kind runs a
 * TaskRunnable for a cache key. Only plugin.futures links a fetch to its later cancel.
 */
package app.download

import android.os.CancellationSignal
import android.util.Log
import app.platform.PlatformUtils
import o3.s_2
import p8.b_2
import app.channel.ResultWrapper
import tasks.TaskRunnable

internal class FileFetchHandler(
  private val plugin: FetchPlugin,
  private val kind: Int
) : b_2 {
    override fun h(message: Any?, reply: s_2) {
        when (this.kind) {
            0 -> {
                // The message is a positional list whose element order and types must match these
                // casts, or the cast throws before any task is submitted.
                val args = message as List<Any?>
                val filename = args[0] as String
                val requestId = args[1] as Long
                val offset = args[2] as Long
                val length = args[3] as Long
                val usePostAuth = args[4] as Boolean
                val deleteOnMismatch = args[5] as Boolean
                val wrapper = ResultWrapper(reply, 3)
                val signal = CancellationSignal()
                val future = this.plugin.executor.submit(
                    FetchTask(deleteOnMismatch, this.plugin, filename, wrapper, signal, offset, length, usePostAuth, requestId)
                )
                // Remembered so that a later cancel message can stop this request
                this.plugin.futures[requestId] = PendingFetch(future, signal, wrapper)
            }
            1 -> {
                val args = message as List<Any?>
                val reqId = args[0] as Long
                val list = try {
                    // Because the entry is removed, a second cancel or an unknown id gets null
                    // here. The reply is still a single-null success list.
                    val pending = this.plugin.futures.remove(reqId)
                    if (pending != null) {
                        val future = pending.future
                        // cancel(false) does not interrupt a task that is already running, so the
                        // CancellationSignal the FetchTask was given is cancelled as well.
                        future.cancel(false)
                        pending.signal.cancel()
                        // This is true only if the future was cancelled before it finished. The
                        // wrapper is then completed with a null success on mainExecutor.
                        if (future.isCancelled) {
                            val complete = pending.wrapper::complete
                            this.plugin.mainExecutor.execute {
                                complete.invoke(Result.success(null))
                            }
                        }

                    }
                    PlatformUtils.singletonListOf(null as Any?)
                } catch (e: Throwable) {
                    // Any throwable becomes a three-element list: the simple class name, toString,
                    // and the cause followed by the stack trace.
                    PlatformUtils.listOfElements(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                }
                reply.g(list)
                return
            }
            else -> {
                val args = message as List<Any?>
                val cacheKey = args[0] as String
                val wrapper = ResultWrapper(reply, 2)
                this.plugin.executor.execute(TaskRunnable(7, cacheKey, wrapper))
            }
        }
    }
}
