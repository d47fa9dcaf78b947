// Stand-in for a location provider handle
package tracking;

import positioning.PositionSource;

public class SourceHandle {
    public final PositionSource source;

    public SourceHandle(PositionSource source) {
        this.source = source;
    }
}
