// Stand-in for a library value-class box (value read)
package records;

public final class HeaderRecord {
    public final long value;

    public HeaderRecord(long value) {
        this.value = value;
    }
}
