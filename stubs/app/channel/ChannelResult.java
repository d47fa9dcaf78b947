// Stand-in for Flutter's MethodChannel.Result (success and error)
package app.channel;

public interface ChannelResult extends p8.o_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
