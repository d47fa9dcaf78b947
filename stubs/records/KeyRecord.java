// Stand-in for a library value-class box (value read)
package records;

public final class KeyRecord {
    public final long value;

    public KeyRecord(long value) {
        this.value = value;
    }
}
