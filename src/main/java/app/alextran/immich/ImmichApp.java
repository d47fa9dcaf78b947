package app.alextran.immich;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import ui.compat.DispatchRunnable;

/**
 * The application. Once started it enqueues the background worker, unless an engine is already
 * active.
 */
public class ImmichApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(13, this));
    }
}
