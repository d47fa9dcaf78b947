// Stand-in for AndroidX core's Preconditions.checkNotNull(reference, message)
package validation;

public final class Checks {
    public static <T> T checkNotNull(String message, T value) {
        return java.util.Objects.requireNonNull(value, message);
    }
}
