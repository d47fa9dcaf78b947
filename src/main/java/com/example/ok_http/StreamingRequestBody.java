package com.example.ok_http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Pipe;

// A request body whose bytes arrive in chunks while the request is being sent
public class StreamingRequestBody extends RequestBody {
    private final MediaType contentType;
    private final long contentLength;
    private final Pipe pipe = new Pipe(64 * 1024);
    private final BufferedSink sink = Okio.buffer(pipe.sink());

    public StreamingRequestBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public void writeTo(BufferedSink out) throws IOException {
        out.writeAll(pipe.source());
    }

    /** Ends the body: the request sees end of stream once the written bytes are read. */
    public static void a(StreamingRequestBody body) {
        try {
            body.sink.close();
        } catch (IOException ignored) {
        }
    }

    /** Writes data from position on, then reports completion or the error. */
    public static void b(StreamingRequestBody body, byte[] data, int position, WriteCallback callback) {
        try {
            body.sink.write(data, position, data.length - position);
            body.sink.flush();
            callback.onWriteComplete();
        } catch (IOException e) {
            callback.onError(e);
        }
    }
}
