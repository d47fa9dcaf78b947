// Stand-in for Compose's drag bookkeeping shared by the drag handlers (a mutable offset)
package util;

public final class MotionState {
    public long value;
}
