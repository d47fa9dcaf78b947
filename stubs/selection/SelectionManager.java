// Stand-in for Compose's TextFieldSelectionManager
package selection;

public class SelectionManager {
    /**
     * Plain holders here rather than snapshot state, so reads are not observed and changes trigger
     * no recomposition.
     */
    public final runtime.MutableValue draggingHandle = new runtime.MutableValue(null);
    public final runtime.MutableValue currentDragPosition = new runtime.MutableValue(null);
    public final runtime.MutableValue fieldValue = new runtime.MutableValue(null);
    public textfield.FieldState state;
    public OffsetMapping offsetMapping;

    public offsets.Offset2D dragPosition() {
        return (offsets.Offset2D) currentDragPosition.getValue();
    }

    public editing.EditValue value() {
        return (editing.EditValue) fieldValue.getValue();
    }

    public text.AnnotatedText text() {
        editing.EditValue value = value();
        return value != null ? value.text : null;
    }

    public interface OffsetMapping {
        int mapOffset(int offset);
    }
}
