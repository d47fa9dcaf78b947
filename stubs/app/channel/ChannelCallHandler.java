// Stand-in for Flutter's MethodChannel.MethodCallHandler
package app.channel;

import java.net.SocketException;
import java.net.UnknownHostException;

public interface ChannelCallHandler {
    /**
     * Declares checked exceptions that Flutter's onMethodCall does not.
     */
    void onMethodCall(ChannelCall call, ChannelResult result) throws SocketException, UnknownHostException;
}
