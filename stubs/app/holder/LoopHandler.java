// Stand-in for Media3's SystemHandlerWrapper
package app.holder;

import android.os.Handler;

public class LoopHandler extends HandlerWrapper {
    public LoopHandler(Handler handler) {
        super(handler);
    }
}
