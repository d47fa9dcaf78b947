// Stand-in for Media3's ExoPlayerImpl component listener (its analytics collector)
package player;

public class PlayerEventHandler {
    public analytics.EventCollector eventCollector;
}
