// Stand-in for a library record of a key and a flag
package records;

public final class ResultRecord {
    public final long key;
    public final boolean flag;

    public ResultRecord(long key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }
}
