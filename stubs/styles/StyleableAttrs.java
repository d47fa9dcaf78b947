// Stand-in for AndroidX core's R.styleable.ColorStateListItem (android:color, android:alpha, android:lStar, app:alpha, app:lStar)
package styles;

public final class StyleableAttrs {
    public static final int[] colorStateListItem = {16843173, 16843551, 16844359, 2130968628, 2130969211};
}
