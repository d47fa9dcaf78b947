// Stand-in for a Compose state holder made from an initial value
package app.runtime;

public final class CancelEntry {
    public Object value;

    public static CancelEntry of(Boolean value) {
        CancelEntry entry = new CancelEntry();
        entry.value = value;
        return entry;
    }
}
