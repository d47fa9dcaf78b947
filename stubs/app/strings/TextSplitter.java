// Stand-in for Kotlin's StringsKt.split with default ignoreCase and limit (mask 6)
package app.strings;

import java.util.List;

public final class TextSplitter {
    public static List<String> split(CharSequence text, String[] delimiters, int defaultsMask) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
