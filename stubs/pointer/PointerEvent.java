// Stand-in for Compose's PointerEvent (items: its changes; flags: the pressed buttons)
package pointer;

import java.util.List;

public final class PointerEvent {
    public final List<PointerChange> items;
    public final int flags;

    public PointerEvent(List<PointerChange> items, int flags) {
        this.items = items;
        this.flags = flags;
    }
}
