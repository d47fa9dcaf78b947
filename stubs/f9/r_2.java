// Stand-in for kotlinx-coroutines' ProducerCoroutine, handing on to a real SendChannel
package f9;

public class r_2 implements s_2 {
    public final kotlinx.coroutines.channels.SendChannel<Object> channel;

    public r_2(kotlinx.coroutines.channels.SendChannel<Object> channel) {
        this.channel = channel;
    }

    // trySend: false when the channel is full or closed
    @SuppressWarnings("deprecation")
    public boolean n(Object element) {
        try {
            return channel.offer(element);
        } catch (Throwable closed) {
            return false;
        }
    }
}
