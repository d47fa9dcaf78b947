// Stand-in for Media3's MediaMetricsListener
package metrics;

public class MetricsHolder {
    public android.media.metrics.PlaybackSession playbackSession;
}
