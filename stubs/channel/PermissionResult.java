// Stand-in for Flutter's MethodChannel.Result as a permission request holds it
package channel;

public interface PermissionResult extends app.channel.ChannelResult {
}
