// Stand-in for MapLibre's attribution layout commands, picked by kind
package snapshotlayout;

public class SnapshotSlot {
    public final int kind;

    public SnapshotSlot(int kind) {
        this.kind = kind;
    }
}
