/*
 * Single-method callback that hands an OkHttp redirect Response and a message to its implementer.
 */
package com.example.ok_http;

import okhttp3.Response;

public interface RedirectReceivedCallback {
    void onRedirectReceived(
        Response response,
        String message
    );
}
