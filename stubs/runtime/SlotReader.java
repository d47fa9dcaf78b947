// Stand-in for Compose's SlotReader
package runtime;

public abstract class SlotReader {
    public int[] groups;
    public int groupCount;
    public int slotCount;

    public abstract boolean hasAux(int group);

    public abstract Object aux(int group);

    public abstract Object slotAt(int group, int slot);

    public abstract void close();
}
