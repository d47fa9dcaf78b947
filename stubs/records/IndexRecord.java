// Stand-in for a library value-class box (value read)
package records;

public final class IndexRecord {
    public final long value;

    public IndexRecord(long value) {
        this.value = value;
    }
}
