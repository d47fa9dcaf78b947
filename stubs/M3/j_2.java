// Stand-in for the location engine's result (its last location)
package M3;

import android.location.Location;

public final class j_2 {
    private final Location location;

    public j_2(Location location) {
        this.location = location;
    }

    public Location c() {
        return location;
    }
}
