/*
 * Runs one of two network jobs chosen by kind and rethrows any Throwable unwrapped through
 * sneakyThrow. Kind 0 passes the tunnel headers and the int position to the tunnel's delegate. It
 * then completes the native callback once, with 0 when the delegate agrees to proceed or -100
 * otherwise. Kind 1 hands a byte chunk, its position and a write callback to
 * StreamingRequestBody.b.
 */
package app.net.wrappers;

import com.example.ok_http.StreamingRequestBody;
import com.example.ok_http.WriteCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.chromium.net.impl.CompletionOnceCallback;
import org.chromium.net.impl.CronetUrlRequestContext;

import internal.J.N_2;

public final class TunnelTask implements Runnable {
	public final Object handle;
	public final int kind;
	public final Object data;
	public final int position;
	public final Object holder;

	public TunnelTask(CompletionOnceCallback completionOnceCallback, TunnelHandler tunnel,
									  ArrayList records, int conResp) {
		kind = 0;
		this.handle = completionOnceCallback;
		this.data = tunnel;
		this.holder = records;
		position = conResp;
	}

	public TunnelTask(StreamingRequestBody conn, byte[] data, int position, WriteCallback callback) {
		this.kind = 1;
		this.handle = conn;
		this.data = data;
		this.position = position;
		this.holder = callback;
	}

	@Override
	public final void run() {
		// checked exceptions, e.g. from closing the callback, pass through unchanged
		try {
			switch (kind) {
				case 0:
					final TunnelHandler tunnel = (TunnelHandler) data;
					final ArrayList records = (ArrayList) holder;
					// reading the static set makes sure the request context class is initialized
					final HashSet contextState = CronetUrlRequestContext.y;
					// The try-with-resources closes the callback on every path out of this block,
					// whether completion succeeded or failed.
					try (final CompletionOnceCallback callback = (CompletionOnceCallback) handle) {
						boolean proceed;
						try {
							final List headers = Collections.unmodifiableList(records);
							proceed = tunnel.delegate.onTunnelHeadersReceived(headers, position);
						} catch (Throwable e) {
							// If the delegate throws, the callback is completed with -100 before
							// the error is rethrown, unless z is already set.
							if (!callback.z) {
								N_2.MGR2x4WJ(callback.y, -100);
								callback.z = true;
								throw e;
							}
							throw new IllegalStateException("This callback can only be run once");
						}
						int result = -100;
						// A delegate returning false, for example, completes the callback with
						// -100.
						if (proceed) {
							result = 0;
						}
						// the native side may only be completed once
						if (callback.z) {
							throw new IllegalStateException("This callback can only be run once");
						}
						N_2.MGR2x4WJ(callback.y, result);
						callback.z = true;
					}
					return;
				default:
					StreamingRequestBody.b((StreamingRequestBody) handle, (byte[]) data, position, (WriteCallback) holder);
					return;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
