/*
 * Adapts a platform android.net.http BidirectionalStream to Cronet's
 * ExperimentalBidirectionalStream API. Each stream operation is forwarded unchanged to the wrapped
 * stream. The listener, URL and header collection are kept only so reportError can pass them to
 * RequestReporter. The wrapper adds no state of its own, so any call-order rules are those of the
 * wrapped stream.
 */
package app.net.wrappers;

import android.net.http.BidirectionalStream;

import java.nio.ByteBuffer;
import java.util.Collection;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalBidirectionalStream;

public final class BidiStreamWrapper extends ExperimentalBidirectionalStream {
    public final Collection headers;
    public final ObjectHolder listener;
    public final BidirectionalStream stream;
    public final String url;

    public BidiStreamWrapper(BidirectionalStream stream, ObjectHolder listener, String url, Collection headers) {
        this.stream = stream;
        this.listener = listener;
        this.url = url;
        this.headers = headers;
    }

    /**
     * Forwards the stored listener, URL and headers, with null in the argument between the headers
     * and finishedReason; the other arguments are passed through unchanged.
     */
    public final void reportError(int finishedReason, ImagePlugin imagePlugin, CronetException cronetException) {
        RequestReporter.report(this.listener, this.url, this.headers, null, finishedReason, imagePlugin, cronetException);
    }

    @Override
    public final void cancel() {
        this.stream.cancel();
    }

    @Override
    public final void flush() {
        this.stream.flush();
    }

    @Override
    public final boolean isDone() {
        return this.stream.isDone();
    }

    @Override
    public final void read(ByteBuffer byteBuffer) {
        this.stream.read(byteBuffer);
    }

    @Override
    public final void start() {
        this.stream.start();
    }

    @Override
    public final void write(ByteBuffer byteBuffer, boolean endOfStream) {
        this.stream.write(byteBuffer, endOfStream);
    }
}
