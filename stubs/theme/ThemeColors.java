// Stand-in for Glance's ColorProviders
package theme;

public final class ThemeColors {
    public final style.ColorSource contentColor;

    public ThemeColors(style.ColorSource contentColor) {
        this.contentColor = contentColor;
    }
}
