// Stand-in for Flutter's MethodCall (method name only)
package app.channel;

public class ChannelCall {
    public final String method;

    public ChannelCall(String method) {
        this.method = method;
    }
}
