// Stand-in for Media3's AudioRendererEventListener.EventDispatcher
package audio;

import android.os.Handler;

public class EventDispatcher {
    public Handler handler;
    public Listener listener;

    // AudioRendererEventListener
    public interface Listener {
        void onAudioSinkError(Exception audioSinkError);
    }
}
