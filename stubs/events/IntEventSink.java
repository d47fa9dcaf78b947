// Stand-in for a library int listener
package events;

public interface IntEventSink {
    void deliver(int value);
}
