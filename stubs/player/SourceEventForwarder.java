// Stand-in for Media3's MediaSourceList.ForwardingEventListener (owner: the media-source list and its analytics collector)
package player;

public class SourceEventForwarder {
    public Owner owner;

    public static class Owner {
        public Object collector;
    }
}
