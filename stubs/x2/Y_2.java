// Stand-in for Glance's GlanceAppWidgetManager
package x2;

import android.content.Context;

public final class Y_2 {
    public Y_2(Context context) {
    }

    // getGlanceIdBy
    public c_2 a(int appWidgetId) {
        return new appwidget.WidgetId(appWidgetId);
    }
}
