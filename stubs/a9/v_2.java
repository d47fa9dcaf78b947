// Stand-in for Kotlin's string helpers (kotlin.text.StringsKt)
package a9;

public final class v_2 {

    public static boolean E0(String string, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(string, suffix, ignoreCase);
    }
}
