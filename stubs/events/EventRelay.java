// Stand-in for a library event relay (downstream: the next relay)
package events;

public abstract class EventRelay {
    public Object downstream;

    public abstract void send(Object event);
}
