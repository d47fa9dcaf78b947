// Stand-in for Cronet's proxy-tunnel callback wrapper (delegate: the app's callback)
package app.net.wrappers;

import java.util.List;

public class TunnelHandler {
    public Delegate delegate;

    public interface Delegate {
        boolean onTunnelHeadersReceived(List headers, int statusCode);
    }
}
