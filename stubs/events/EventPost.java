// Stand-in for a library runnable that delivers one event
package events;

public final class EventPost implements Runnable {
    public final Event event;
    public final Dispatcher dispatcher;

    public EventPost(Event event, Dispatcher dispatcher) {
        this.event = event;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.deliver(event);
    }
}
