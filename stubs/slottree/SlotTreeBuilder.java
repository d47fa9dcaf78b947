// Stand-in for Compose's SlotReader.traceForGroup: the groups from the value's group up to the root
package slottree;

public final class SlotTreeBuilder {
    // A group's fields are key, info, parent, size and data anchor; a root's parent is -1.
    // The first location keeps the slot; each parent's gives the index of the child it holds.
    public static java.util.Collection collect(runtime.SlotReader reader, int group, Integer slot) {
        int[] groups = reader.groups;
        java.util.List trace = new java.util.ArrayList();
        trace.add(new inspection.SlotLocation(group, slot));
        for (int child = group, parent = groups[group * 5 + 2]; parent >= 0; child = parent, parent = groups[parent * 5 + 2]) {
            int index = 0;
            for (int g = parent + 1; g != child; g += groups[g * 5 + 3]) {
                index++;
            }
            trace.add(new inspection.SlotLocation(parent, index));
        }
        return trace;
    }
}
