// Stand-in for kotlinx.coroutines' ChannelResult.getOrNull
package channels;

public final class ChannelResults {
    public static Object valueOrNull(Object result) {
        return result == ChannelSource.FAILED ? null : result;
    }
}
