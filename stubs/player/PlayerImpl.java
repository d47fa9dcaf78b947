// Stand-in for Media3's ExoPlayerImpl
package player;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerImpl {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public TaskResult playbackInfo;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public final List mediaSourceHolders = new ArrayList();
    public final media.PeriodInfo period = new media.PeriodInfo();
    public metrics.Analytics analytics;
    public common.EventRegistry events;

    public abstract int currentWindowIndex();

    public abstract void updatePlaybackInfo(TaskResult playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int oldMaskingWindowIndex);
}
