// Stand-in for Compose runtime's slot-table reader (current group and group array)
package c0;

public final class I0_2 {
    public int v_3 = -1;
    public int[] b = new int[0];

    // The slot table is Compose's own; this stand-in holds no groups.
    public int D(int[] groups, int group) {
        throw new UnsupportedOperationException("Compose slot table is not available here");
    }
}
