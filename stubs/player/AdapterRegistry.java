// Stand-in for Media3's ExoPlayerImpl media source holder snapshot
package player;

public class AdapterRegistry {
    public media.MediaTimeline timeline;
}
