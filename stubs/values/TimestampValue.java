// Stand-in for Compose's TextUnit (boxed)
package values;

public final class TimestampValue {
    public final long packed;

    public TimestampValue(long packed) {
        this.packed = packed;
    }
}
