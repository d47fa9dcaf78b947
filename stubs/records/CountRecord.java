// Stand-in for a library value-class box over an Int
package records;

public final class CountRecord {
    public final int value;

    public CountRecord(int value) {
        this.value = value;
    }
}
