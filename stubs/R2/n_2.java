// Stand-in for Media3's FlagSet
package R2;

import android.util.SparseBooleanArray;

/**
 * Unlike Media3's FlagSet, offers no contains or get queries.
 */
public final class n_2 {
    private final SparseBooleanArray flags;

    public n_2(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
