// Stand-in for merged Compose layout helpers
package android.support.v4.media.session;

public final class b_2 {
    // Kotlin's coerceIn(min, max) on Int
    public static int l(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    // Popup placement on one axis: starts at the anchor position (mirrored for right-to-left),
    // kept inside the window where the popup fits.
    public static int g(int anchor, int popupSize, int windowSize, boolean forward) {
        int position = forward ? anchor : windowSize - anchor - popupSize;
        return Math.max(0, Math.min(position, windowSize - popupSize));
    }
}
