// Stand-in for Compose's AnnotatedString.Builder
package app.adapters;

import androidx.compose.ui.text.AnnotatedString;

public final class TextRangeBuilder {
    /**
     * Keeps text only, while Compose's builder also keeps styles.
     */
    private final StringBuilder text;

    public TextRangeBuilder(AnnotatedString start) {
        this.text = new StringBuilder(start.getText());
    }

    public void append(AnnotatedString more) {
        text.append(more.getText());
    }

    public AnnotatedString build() {
        return new AnnotatedString(text.toString());
    }
}
