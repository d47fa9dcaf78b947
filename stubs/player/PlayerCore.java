// Stand-in for Media3's ExoPlayerImpl (sessionState: its audio-session-id state)
package player;

import android.content.Context;

public abstract class PlayerCore extends PlayerImpl implements media.PlayerApi {
    public media.SessionState sessionState;
    public Context context;

    public abstract void updatePlayWhenReady(int playWhenReadyChangeReason, boolean playWhenReady);

    public Object getCurrentTimeline() {
        return playbackInfo == null ? null : playbackInfo.timeline;
    }
}
