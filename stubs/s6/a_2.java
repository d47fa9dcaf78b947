// Stand-in for a Compose runtime helper collecting a group's items
package s6;

import java.util.List;

public final class a_2 {
    // The slot table is Compose's own; this stand-in holds no groups.
    public static List j(c0.I0_2 reader, Integer input, int group, int end) {
        throw new UnsupportedOperationException("Compose slot table is not available here");
    }
}
