// Stand-in for Compose's AndroidComposeView
package owner;

import android.view.MotionEvent;

public abstract class ImagePlugin {
    public boolean hoverExitReceived;
    public MotionEvent lastMotionEvent;

    public abstract void sendMotionEvent(MotionEvent motionEvent);

    public abstract void measureAndLayout(boolean sendPointerUpdate);
}
