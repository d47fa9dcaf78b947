// Stand-in for Compose's scroll delta tolerance
package app.core2;

public final class Tolerance {
    public static boolean isNegligible(float delta) {
        return Math.abs(delta) < 0.5f;
    }
}
