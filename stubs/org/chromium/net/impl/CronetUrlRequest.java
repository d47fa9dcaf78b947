// Stand-in for Cronet's CronetUrlRequest (g: its request context)
package org.chromium.net.impl;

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

    // onCallbackException: the request fails with the callback error
    public static void c(CronetUrlRequest request, Exception e) {
        synchronized (request.f) {
            request.done = true;
        }
    }
}
