// Stand-in for Compose's SlotTable group-field access
package runtime;

public final class SlotMath {
    public static int dataAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
