// Stand-in for Compose's throwIllegalArgumentException
package checks;

public final class Preconditions {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
