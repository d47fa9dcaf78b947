// Stand-in for a library value-class box over a timestamp
package timestamps;

public final class TimestampValue {
    public final long value;

    public TimestampValue(long value) {
        this.value = value;
    }
}
