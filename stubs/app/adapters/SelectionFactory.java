// Stand-in for Compose's TextRange(start, end) factory
package app.adapters;

import androidx.compose.ui.text.TextRange;

public final class SelectionFactory {
    public static TextRange rangeOf(int start, int end) {
        return new TextRange(start, end);
    }
}
