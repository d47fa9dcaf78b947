// Stand-in for Media3's Assertions.checkState
package asserts;

public final class Requirements {
    public static void require(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
