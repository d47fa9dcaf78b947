// Stand-in for Glance's getAppWidgetState/updateAppWidgetState: each widget's preferences, kept in this process
package androidx.glance.appwidget.state;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class GlanceAppWidgetStateKt {
    private static final Map<x2.c_2, prefs.MutablePrefs> states = new HashMap<>();

    public static synchronized prefs.MutablePrefs getAppWidgetState(Context context, x2.c_2 glanceId) {
        return states.computeIfAbsent(glanceId, id -> new prefs.MutablePrefs());
    }

    // The block is a suspend lambda that does not suspend: it runs to its end here.
    public static synchronized void updateAppWidgetState(Context context, x2.c_2 glanceId, kotlin.jvm.functions.Function2<Object, Object, Object> block) {
        block.invoke(getAppWidgetState(context, glanceId), null);
    }
}
