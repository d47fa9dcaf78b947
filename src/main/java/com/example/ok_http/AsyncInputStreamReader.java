package com.example.ok_http;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

// Reads a stream to its end, handing each chunk to a DataCallback
public final class AsyncInputStreamReader {

    /**
     * Runs on a background thread. The stream is closed at the end; a failure to close it is not
     * reported.
     */
    public static void a(InputStream inputStream, DataCallback callback) {
        byte[] buffer = new byte[8192];
        try {
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                callback.onDataRead(Arrays.copyOf(buffer, read));
            }
            callback.onFinished();
        } catch (IOException e) {
            callback.onError(e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
