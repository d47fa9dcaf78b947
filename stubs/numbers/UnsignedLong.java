// Stand-in for Kotlin's ULong, boxed (value holds the 64 bits)
package numbers;

public final class UnsignedLong {
    public static final long zero = 0L;

    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }
}
