// Stand-in for Play services' DynamiteModule's per-thread state (a cursor kept open)
package u6;

import android.database.Cursor;

public final class f {
    public Cursor a;
}
