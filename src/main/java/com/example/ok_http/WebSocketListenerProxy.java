/*
 * Adapts OkHttp's abstract WebSocketListener class to a plain Java interface so callers can supply
 * WebSocket handling without subclassing. Each overridden callback passes its arguments unchanged
 * to the listener given at construction. Open, text message, binary message, closing and failure
 * events are forwarded this way.
 */
package com.example.ok_http;

import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

// Forwards OkHttp's WebSocket events to a WebSocketListener
public final class WebSocketListenerProxy extends okhttp3.WebSocketListener {

    /**
     * Set once in the constructor and used by every forwarded call, so a null listener throws at
     * the first event.
     */
    private final WebSocketListener listener;

    public WebSocketListenerProxy(WebSocketListener listener) {
        super();
        this.listener = listener;
    }

    // WebSocketListener interface with required methods
    public interface WebSocketListener {
        void onOpen(WebSocket webSocket, Response response);
        void onMessage(WebSocket webSocket, String text);
        /**
         * Overload for binary frames; Java picks it over the String version by the ByteString
         * argument type.
         */
        void onMessage(WebSocket webSocket, ByteString bytes);
        void onClosing(WebSocket webSocket, int code, String reason);
        void onFailure(WebSocket webSocket, Throwable t, Response response);
    }

    // OkHttp's WebSocketListener methods
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        listener.onOpen(webSocket, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        listener.onMessage(webSocket, text);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        listener.onMessage(webSocket, bytes);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // The proxy does not answer the close itself, so any reply with close is up to the wrapped
        // listener.
        listener.onClosing(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // OkHttp may pass a null Response here when the failure happens before a server reply; it
        // goes on as is.
        listener.onFailure(webSocket, t, response);
    }
}
