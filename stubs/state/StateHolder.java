// Stand-in for Media3's BackgroundThreadStateHandler (state and the handler that publishes it)
package state;

public class StateHolder {
    public Object state;
    public Object handlerWrapper;
}
