// Stand-in for a library enum stored by ordinal, with a label and a count (its entries are not known)
package app.sync2;

public enum EnumState {
    ;

    public final String label;
    public final int count;

    EnumState(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
