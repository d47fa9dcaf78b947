// Stand-in for Media3's ExoPlayerImpl (its analytics collector)
package player;

public class PlayerController {
    public analytics.AnalyticsDispatcher analyticsCollector;
}
