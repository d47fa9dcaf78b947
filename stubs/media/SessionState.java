// Stand-in for Media3's BackgroundThreadStateHandler (value: the state; handler: the HandlerWrapper that publishes it)
package media;

public class SessionState {
    public Object value;
    public Object handler;
}
