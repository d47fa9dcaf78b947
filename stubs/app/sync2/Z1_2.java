// Stand-in for the background_downloader plugin's follow-up of unhandled resume data (kept in prefs)
package app.sync2;

import android.content.SharedPreferences;

public final class Z1_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    private final E1 resumeData;
    private final SharedPreferences prefs;

    public Z1_2(E1 resumeData, SharedPreferences prefs, kotlin.coroutines.Continuation<?> completion) {
        this.resumeData = resumeData;
        this.prefs = prefs;
    }

    @Override
    public Object invoke(Object continuation) {
        b2_2.store(prefs, "com.bbflight.background_downloader.resumeDataMap", resumeData.a, "data", resumeData.b);
        return kotlin.Unit.INSTANCE;
    }
}
