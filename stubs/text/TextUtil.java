// Stand-in for Kotlin's string-template builder helper
package text;

public final class TextUtil {
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
