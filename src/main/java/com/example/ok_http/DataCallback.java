package com.example.ok_http;

import java.io.IOException;

// Callback for the chunks of a stream read in the background
public interface DataCallback {
    void onDataRead(byte[] data);

    void onFinished();

    void onError(IOException exception);
}
