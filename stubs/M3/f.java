// Stand-in for Media3's ParsableBitArray
package M3;

public final class f {
    public byte[] b;
    private final int limit;
    private int position;

    public f(int limit, byte[] data) {
        this.limit = limit;
        this.b = data;
    }

    /**
     * Unlike Media3, no position set or skipped here is checked against the limit.
     */
    public void m(int bitPosition) {
        position = bitPosition;
    }

    public int g(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++, position++) {
            value = value << 1 | (b[position >> 3] >> (7 - (position & 7)) & 1);
        }
        return value;
    }

    public void o(int numBits) {
        position += numBits;
    }
}
