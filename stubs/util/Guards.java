// Stand-in for Media3's Assertions.checkArgument
package util;

public final class Guards {
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
