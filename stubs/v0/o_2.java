// Stand-in for Compose's Color constants (b: Black)
package v0;

public final class o_2 {
    public static final long b = 0xff000000L << 32;
}
