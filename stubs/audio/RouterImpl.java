// Stand-in for Media3's audio capabilities receiver holder
package audio;

public class RouterImpl {
    public RouteInfo routeInfo;
}
