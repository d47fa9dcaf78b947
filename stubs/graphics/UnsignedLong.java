// Stand-in for Compose's Color.White
package graphics;

public final class UnsignedLong {
    public static final long white = LongParser.color(0xFFFFFFFFL);
}
