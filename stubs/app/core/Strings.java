// Stand-in for Kotlin's string concatenation helper
package app.core;

public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
