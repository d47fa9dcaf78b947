// Stand-in for Compose's SlotTable
package runtime;

public abstract class SlotTable {
    public int groupsSize;

    public abstract SlotReader openReader();
}
