// Stand-in for Media3's PlaybackInfo
package player;

/**
 * The fields here are mutable, where Media3's PlaybackInfo keeps them final and makes changed
 * copies.
 */
public class TaskResult {
    public media.MediaTimeline timeline;
    public mediasource.PeriodId periodId;
    public long requestedPositionUs;
    public long positionUs;
    public boolean playWhenReady;
    public int playWhenReadyChangeReason;
}
