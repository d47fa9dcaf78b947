// Stand-in for Compose's TextFieldValue
package androidx.compose.ui.text.input;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;

public final class TextFieldValue {
    private final AnnotatedString annotatedString;
    private final TextRange selection;

    public TextFieldValue(AnnotatedString annotatedString, TextRange selection) {
        this.annotatedString = annotatedString;
        // The selection is stored as given; Compose's TextFieldValue clamps it to the text length.
        this.selection = selection;
    }

    public AnnotatedString getAnnotatedString() {
        return annotatedString;
    }

    public TextRange getSelection() {
        return selection;
    }
}
