// Stand-in for Compose's LegacyTextFieldState (focus, edit processor, callbacks, input session)
package text;

public final class InputFieldModel {
    public final editing.EditTracker editTracker = new editing.EditTracker();
    public final FieldCallback onEdit;
    public final FieldCallback onAction;
    public input.InputSession session;
    /**
     * Compose holds text-field focus in snapshot state; this is a plain field.
     */
    public boolean focused;

    public InputFieldModel(FieldCallback onEdit, FieldCallback onAction) {
        this.onEdit = onEdit;
        this.onAction = onAction;
    }

    public boolean hasFocus() {
        return focused;
    }
}
