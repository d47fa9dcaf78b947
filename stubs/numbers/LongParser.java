// Stand-in for Kotlin's Int.toULong(): the Int widened to 64 bits
package numbers;

public final class LongParser {
    public static long parse(int value) {
        return value;
    }
}
