// Stand-in for Compose's EditProcessor: applies edit commands to the current value
package editing;

public final class EditTracker {
    public Object value;

    public Object apply(Object edits) {
        value = edits;
        return value;
    }
}
