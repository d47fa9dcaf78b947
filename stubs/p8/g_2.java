// Stand-in for Flutter's EventChannel.EventSink
package p8;

public interface g_2 {
    void b(Object event);
}
