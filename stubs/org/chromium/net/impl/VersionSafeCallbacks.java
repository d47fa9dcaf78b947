// Stand-in for Cronet's VersionSafeCallbacks
package org.chromium.net.impl;

public final class VersionSafeCallbacks {
    public abstract static class UrlRequestStatusListener {
        public abstract void onStatus(int status);
    }

    public abstract static class UrlRequestCallback {
        public abstract void onRedirectReceived(CronetUrlRequest request, app.net.wrappers.ResponseInfo info, String newLocationUrl) throws Exception;

        public abstract void onFailed(CronetUrlRequest request, app.net.wrappers.ResponseInfo info, org.chromium.net.CronetException error);
    }
}
