// Stand-in for Media3's ExoPlayerImplInternal.PlaybackInfoUpdate
package requests;

public class TaskRequest {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public Object playbackInfo;
}
