// Stand-in for Play services' listener-holder state
package app.state;

public class ListenerState {
    public boolean pending;
    public Object holder;
    public Object notifier;
}
