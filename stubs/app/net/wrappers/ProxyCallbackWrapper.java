// Stand-in for Cronet's HttpEngine proxy callback wrapper
package app.net.wrappers;

import org.chromium.net.impl.ProxyCallbackRequestImpl;

public class ProxyCallbackWrapper {
    public Callback callback;

    public interface Callback {
        void onBeforeTunnelRequest(ProxyCallbackRequestImpl request);
    }
}
