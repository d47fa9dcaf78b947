// Stand-in for kotlinx.coroutines' ReceiveChannel
package channels;

public interface ChannelReceiver {
}
