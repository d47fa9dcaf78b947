// Stand-in for Compose text's WordIterator and the edit buffer's gap buffer (both over plain text)
package I3;

import java.text.BreakIterator;

public final class g_2 {
    private final String text;
    private final BreakIterator words;

    public g_2(String text) {
        this.text = text;
        this.words = BreakIterator.getWordInstance();
        words.setText(text);
    }

    public int l(int offset) {
        return offset >= text.length() ? -1 : words.following(offset);
    }

    public int q(int offset) {
        return offset <= 0 ? -1 : words.preceding(offset);
    }

    public int e() {
        return text.length();
    }

    @Override
    public String toString() {
        return text;
    }
}
