// Stand-in for Compose's ComposerImpl
package runtime;

public abstract class Composer {
    public SlotTable slotTable;
    public boolean enabled;

    public abstract java.util.Collection currentEntries();
}
