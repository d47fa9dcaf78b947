// Stand-in for Media3's AudioRendererEventListener.EventDispatcher
package audio;

import android.os.Handler;

public class EventDispatcher {
    public Handler handler;
}
