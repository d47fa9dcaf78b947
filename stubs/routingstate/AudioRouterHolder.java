// Stand-in for Media3's holder of the audio capabilities receiver
package routingstate;

public class AudioRouterHolder {
    public Object target;
}
