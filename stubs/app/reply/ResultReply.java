// Stand-in for Flutter's MethodChannel.Result as a reply with notImplemented
package app.reply;

public interface ResultReply extends app.channel.ChannelResult {
    void notImplemented();
}
