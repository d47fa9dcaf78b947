package app.core

import android.os.CancellationSignal
import app.download.ImagePlugin
import app.channel.ResultWrapper

/** Failure side of one remote image request; a cancelled request is answered with null instead. */
internal class CancelableFetchCallback(
    private val plugin: ImagePlugin,
    private val requestId: Long,
    private val signal: CancellationSignal,
    private val wrapper: ResultWrapper
) {
    fun onFailure(e: Exception) {
        plugin.cancels.remove(requestId)
        wrapper.complete(if (signal.isCanceled) Result.success(null) else Result.failure(e))
    }
}
