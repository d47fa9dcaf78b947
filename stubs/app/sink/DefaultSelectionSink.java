// Stand-in for Compose's AndroidClipboard over the system clipboard
package app.sink;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the whole clip for hasText, while Compose checks only the clip's description.
 */
public final class DefaultSelectionSink {
    private final ClipboardManager clipboard;

    public DefaultSelectionSink(Context context) {
        this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public void put(ClipData entry) {
        clipboard.setPrimaryClip(entry);
    }

    public boolean hasText() {
        ClipData clip = clipboard.getPrimaryClip();
        return clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null;
    }
}
