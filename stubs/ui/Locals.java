// Stand-in for Glance's LocalGlanceTheme (a composition local and its default)
package ui;

public final class Locals {
    public static final java.util.function.Supplier<Object> colors = () -> new theme.ThemeColors(new style.FixedColor(graphics.LongParser.color(0xFF000000L)));
}
