// Stand-in for Compose's TextRange as a boxed value (start in the high 32 bits, end in the low);
// firstOffset/secondOffset are its max/min
package app.adapters;

import androidx.compose.ui.text.TextRange;

public final class TextSelection {
    public final long packed;

    public TextSelection(TextRange range) {
        this.packed = (long) range.getStart() << 32 | range.getEnd() & 0xffffffffL;
    }

    public TextSelection(long packed) {
        this.packed = packed;
    }

    public static boolean isCollapsed(long packed) {
        return (int) (packed >> 32) == (int) packed;
    }

    public static boolean isCollapsed(TextRange range) {
        return range.getMin() == range.getMax();
    }

    public static boolean sameRange(TextRange range, TextSelection other) {
        return other != null && new TextSelection(range).packed == other.packed;
    }

    public static int firstOffset(TextRange range) {
        return range.getMax();
    }

    public static int secondOffset(TextRange range) {
        return range.getMin();
    }
}
