/*
 * Handles image messages in two ways, chosen by kind. Kind 0 stores a CancelHandle under the
 * request id in plugin.cancels, then starts a fetch through FetcherRegistry.fetcher. The listener
 * and the callback of that fetch share one signal and one wrapper. Any other kind removes the
 * handle and cancels its signal, so the cancels map links the two branches by request id.
 */
package app.download

import android.os.CancellationSignal
import android.util.Log
import app.core.CancelableFetchCallback
import app.platform.PlatformUtils
import o3.s_2
import p8.b_2
import app.channel.ResultWrapper

internal class ImageFetchHandler(
  private val plugin: ImagePlugin,
  private val kind: Int
) : b_2 {
    override fun h(message: Any?, reply: s_2) {
        when (this.kind) {
            0 -> {
                val args = message as List<Any?>
                val genKey = args[0] as String
                val requestId = args[1] as Long
                val useFriendAuth = args[2] as Boolean
                // circleId and groupId are nullable casts, so null list elements are accepted.
                val circleId = args[3] as Long?
                val groupId = args[4] as Long?
                val wrapper = ResultWrapper(reply, 5)
                val signal = CancellationSignal()
                // Registered first so that a cancel message can reach the running fetch
                this.plugin.cancels[requestId] = CancelHandle(signal)
                val listener = ImageFetchListener(signal, this.plugin, requestId, wrapper, useFriendAuth, circleId, groupId)
                val callback = CancelableFetchCallback(this.plugin, requestId, signal, wrapper)
                FetcherRegistry.fetcher.fetch(genKey, signal, listener, callback)
            }
            else -> {
                val reqId = (message as List<Any?>)[0] as Long
                val list = try {
                    // Removing the entry makes a repeated cancel a no-op. An unknown id also
                    // yields null and still gets a single-null success reply.
                    val cancel = this.plugin.cancels.remove(reqId)
                    cancel?.signal?.cancel()
                    PlatformUtils.singletonListOf(null as Any?)
                } catch (e: Throwable) {
                    // Errors are reported in the same three-element form: class name, toString,
                    // then cause and stack trace.
                    PlatformUtils.listOfElements(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                }
                reply.g(list)
                return
            }
        }
    }
}
