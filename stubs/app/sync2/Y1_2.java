// Stand-in for the background_downloader plugin's follow-up of an unhandled progress update (kept in prefs)
package app.sync2;

import android.content.SharedPreferences;

public final class Y1_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    private final downloader.Task task;
    private final double progress;
    private final SharedPreferences prefs;

    public Y1_2(downloader.Task task, double progress, long expectedBytes, SharedPreferences prefs, kotlin.coroutines.Continuation<?> completion) {
        this.task = task;
        this.progress = progress;
        this.prefs = prefs;
    }

    @Override
    public Object invoke(Object continuation) {
        b2_2.store(prefs, "com.bbflight.background_downloader.progressUpdateMap", task, "progress", progress);
        return kotlin.Unit.INSTANCE;
    }
}
