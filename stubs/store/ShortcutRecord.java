// Stand-in for AndroidX sharetarget's ShortcutsInfoSerialization.ShortcutContainer
package store;

import shortcuts.ShortcutEntry;

public class ShortcutRecord {
    public final ShortcutEntry shortcut;
    public final String resourceName;
    public final String bitmapPath;

    public ShortcutRecord(ShortcutEntry shortcut, String resourceName, String bitmapPath) {
        this.shortcut = shortcut;
        this.resourceName = resourceName;
        this.bitmapPath = bitmapPath;
    }
}
