// Stand-in for Compose's TextFieldValue
package editing;

public class EditValue {
    public final text.AnnotatedText text;
    public final long selection;
    public final Object composition;

    public EditValue(text.AnnotatedText text, long selection, Object composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
