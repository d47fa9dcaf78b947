// Stand-in for Glance's AppWidgetId
package appwidget;

/**
 * toString is Object's here, unlike Glance's data class.
 */
public final class WidgetId implements x2.c_2 {
    public final int appWidgetId;

    public WidgetId(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WidgetId && ((WidgetId) other).appWidgetId == appWidgetId;
    }

    @Override
    public int hashCode() {
        return appWidgetId;
    }
}
