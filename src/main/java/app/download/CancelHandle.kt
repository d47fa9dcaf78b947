/*
 * Holds one request's cancellation signal and nothing else.
 */
package app.download

import android.os.CancellationSignal

internal class CancelHandle(val signal: CancellationSignal)
