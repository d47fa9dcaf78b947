/*
 * Holds one in-flight fetch: its future, cancellation signal and result wrapper.
 */
package app.download

import android.os.CancellationSignal
import app.channel.ResultWrapper
import java.util.concurrent.Future

internal class PendingFetch(val future: Future<*>, val signal: CancellationSignal, val wrapper: ResultWrapper)
