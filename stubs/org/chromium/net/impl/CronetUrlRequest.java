// Stand-in for Cronet's CronetUrlRequest (g: its request context)
package org.chromium.net.impl;

import app.net.wrappers.CallbackFailure;

public class CronetUrlRequest {
    public CronetUrlRequestContext g;
    // f: the request lock, d: waiting on a redirect, j: the app callback
    public final Object f = new Object();
    public boolean d;
    public VersionSafeCallbacks.UrlRequestCallback j;
    private boolean done;

    // checks the callback runs on the executor thread; nothing to check here
    public void e() {
    }

    // isDoneLocked
    public boolean h() {
        return done;
    }

    // onCallbackException: the request fails with the callback error, and the callback hears of it once
    public static void c(CronetUrlRequest request, Exception e) {
        CallbackFailure failure = new CallbackFailure("Exception received from UrlRequest.Callback", e);
        synchronized (request.f) {
            if (request.done) {
                return;
            }
            request.done = true;
        }
        request.j.onFailed(request, null, failure);
    }
}
