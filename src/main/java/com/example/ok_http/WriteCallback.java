package com.example.ok_http;

import java.io.IOException;

// Callback for write completion and errors
public interface WriteCallback {
    /**
     * Called when the write operation completes successfully.
     */
    void onWriteComplete();

    /**
     * Called when an error occurs during the write operation.
     * @param exception The IOException that occurred.
     */
    void onError(IOException exception);
}
