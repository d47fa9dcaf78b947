// Stand-in for Flutter's EventChannel.EventSink (update: success)
package connectivity;

public interface NetworkStateSink {
    void update(Object event);
}
