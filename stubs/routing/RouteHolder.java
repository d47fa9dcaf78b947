// Stand-in for Media3's routed-device listener of the audio capabilities receiver
package routing;

public class RouteHolder {
    public Object handler;
    public Object router;
    public Object owner;
}
