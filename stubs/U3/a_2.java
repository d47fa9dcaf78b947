// Stand-in for Media3's WebvttCssParser (its tokenizer and patterns)
package U3;

import U2.t_2;
import java.util.regex.Pattern;

public final class a_2 {
    public static final Pattern c = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern d = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final t_2 a = new t_2();
    public final StringBuilder b = new StringBuilder();

    // Reads an identifier: letters, digits, '#', '-', '.' and '_'.
    public static String a(t_2 input, StringBuilder builder) {
        builder.setLength(0);
        int position = input.b;
        while (position < input.c) {
            char ch = (char) input.a[position];
            boolean identifierChar = ch >= 'A' && ch <= 'Z' || ch >= 'a' && ch <= 'z' || ch >= '0' && ch <= '9'
                    || ch == '#' || ch == '-' || ch == '.' || ch == '_';
            if (!identifierChar) {
                break;
            }
            builder.append(ch);
            position++;
        }
        input.M(position);
        return builder.toString();
    }

    // The next identifier, or else the next single character; null at the end.
    public static String b(t_2 input, StringBuilder builder) {
        c(input);
        if (input.a() == 0) {
            return null;
        }
        String identifier = a(input, builder);
        return identifier.isEmpty() ? String.valueOf((char) input.z()) : identifier;
    }

    // Skips whitespace and /* */ comments.
    public static void c(t_2 input) {
        while (input.a() > 0) {
            char ch = (char) input.a[input.b];
            if (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n' || ch == '\f') {
                input.N(1);
            } else if (input.a() >= 2 && ch == '/' && input.a[input.b + 1] == '*') {
                int position = input.b + 2;
                while (position + 1 < input.c && !(input.a[position] == '*' && input.a[position + 1] == '/')) {
                    position++;
                }
                input.M(Math.min(position + 2, input.c));
            } else {
                return;
            }
        }
    }
}
