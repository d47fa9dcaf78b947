// Stand-in for kotlinx.coroutines' SendChannel.trySend
package flows;

public interface ValueChannel {
    Object offer(Object value);
}
