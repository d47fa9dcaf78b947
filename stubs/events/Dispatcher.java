// Stand-in for a library event dispatcher that delivers on its own queue
package events;

public abstract class Dispatcher {
    public final android.os.Handler queue;

    public Dispatcher(android.os.Handler queue) {
        this.queue = queue;
    }

    public abstract void deliver(Event event);
}
