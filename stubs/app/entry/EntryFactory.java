// Stand-in for Compose's AnnotatedString.toClipEntry
package app.entry;

/**
 * Builds a plain-text clip that drops the styles Compose's conversion keeps.
 */
public final class EntryFactory {
    public static android.content.ClipData fromText(androidx.compose.ui.text.AnnotatedString text) {
        return android.content.ClipData.newPlainText("plain text", text.getText());
    }
}
