// Stand-in for Compose's SelectionHandleInfo
package V;

public final class g_2 {
    /**
     * A boolean for the handle, where Compose uses a Handle value.
     */
    public final boolean a;
    public final long b;
    public final boolean c;
    public final boolean d;

    public g_2(boolean isStartHandle, long position, boolean anchorLeft, boolean visible) {
        this.a = isStartHandle;
        this.b = position;
        this.c = anchorLeft;
        this.d = visible;
    }
}
