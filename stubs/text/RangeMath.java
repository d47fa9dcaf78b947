// Stand-in for Compose's TextRange equality on packed ranges
package text;

public final class RangeMath {
    public static boolean equal(long a, long b) {
        return a == b;
    }
}
