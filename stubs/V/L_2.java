// Stand-in for Compose's HandleWidth and HandleHeight (dp)
package V;

public final class L_2 {
    public static final float a = 25.0f;
    public static final float b = 25.0f;
}
