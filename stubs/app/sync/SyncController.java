// Stand-in for Compose's TextFieldSelectionManager: the field value, its clipboard and toolbar state
package app.sync;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;

public class SyncController {
    public static final class Status {
        public boolean changed;
    }

    public final Status status = new Status();
    public Object sink;
    public app.mapping.TextMapper mapper = offset -> offset;
    public app.adapters.TextSelection appliedSelection;
    public app.state.UpdateKind updateKind = app.state.UpdateKind.None;
    public boolean ready;
    public boolean clipboardHasText;
    public boolean toolbarShown;
    private TextFieldValue value;

    public SyncController(TextFieldValue value) {
        this.value = value;
    }

    public TextFieldValue currentValue() {
        return value;
    }

    public void onValueChange(TextFieldValue value) {
        this.value = value;
    }

    public void setUpdateKind(app.state.UpdateKind kind) {
        this.updateKind = kind;
    }

    // Reads whether the clipboard holds text, for the toolbar's paste action.
    public void refresh() {
        clipboardHasText = sink instanceof app.sink.DefaultSelectionSink && ((app.sink.DefaultSelectionSink) sink).hasText();
    }

    // Shows the toolbar when it has an action to offer: copy/cut of a selection or paste.
    public static void update(SyncController owner) {
        owner.toolbarShown = owner.clipboardHasText || !app.adapters.TextSelection.isCollapsed(owner.value.getSelection());
    }

    public static TextFieldValue createValue(AnnotatedString text, TextRange selection) {
        return new TextFieldValue(text, selection);
    }
}
