// Stand-in for Media3's ExoPlayerImpl (sessionState: its audio-session-id state)
package player;

import android.content.Context;

public class PlayerCore extends PlayerImpl implements media.PlayerApi {
    public media.SessionState sessionState;
    public Context context;

    public void updatePlayWhenReady(int playWhenReadyChangeReason, boolean playWhenReady) {
        playbackInfo.playWhenReady = playWhenReady;
        playbackInfo.playWhenReadyChangeReason = playWhenReadyChangeReason;
    }

    @Override
    public int currentWindowIndex() {
        if (playbackInfo.timeline.isEmpty()) {
            return maskingWindowIndex;
        }
        return playbackInfo.timeline.getPeriod(playbackInfo.periodId.periodUid, period).windowIndex;
    }

    @Override
    public void updatePlaybackInfo(TaskResult playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int oldMaskingWindowIndex) {
        // Only stores the new info and ignores the other arguments; ExoPlayerImpl also compares it
        // with the old info and notifies listeners.
        this.playbackInfo = playbackInfo;
    }

    public Object getCurrentTimeline() {
        return playbackInfo == null ? null : playbackInfo.timeline;
    }
}
