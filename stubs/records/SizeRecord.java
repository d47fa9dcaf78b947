// Stand-in for a library value-class box (value read)
package records;

public final class SizeRecord {
    public final long value;

    public SizeRecord(long value) {
        this.value = value;
    }
}
