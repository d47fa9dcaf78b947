// Stand-in for Kotlin's string concatenation helper
package A;

public final class s_2 {

    public static String k(String first, String second) {
        return first + second;
    }
}
