// Stand-in for Compose's AnnotatedString (plain text, no spans)
package androidx.compose.ui.text;

/**
 * Only the text is kept; Compose's AnnotatedString also carries styles and annotations.
 */
public final class AnnotatedString {
    private final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public AnnotatedString subSequence(int start, int end) {
        return new AnnotatedString(text.substring(start, end));
    }

    @Override
    public String toString() {
        return text;
    }
}
