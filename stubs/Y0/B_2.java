// Stand-in for Compose text's packInts (TextRange packing)
package Y0;

public final class B_2 {
    public static long b(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
