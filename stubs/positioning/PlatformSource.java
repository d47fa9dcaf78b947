// Stand-in for the platform (LocationManager) location source
package positioning;

import android.content.Context;

public class PlatformSource implements PositionSource {
    public final Context context;
    public final int mode;

    public PlatformSource(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}
