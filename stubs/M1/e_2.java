// Stand-in for AndroidX core's Preconditions.checkNotNull(reference, message)
package M1;

public final class e_2 {

    public static Object e(String message, Object reference) {
        return validation.Checks.checkNotNull(message, reference);
    }
}
