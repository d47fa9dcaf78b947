// Stand-in for MapLibre's AttributionLayout
package snapshotlayout;

import android.graphics.Bitmap;
import android.graphics.PointF;

public class Placement {
    public final Bitmap logo;
    public final PointF origin;
    public final boolean altAttribution;

    public Placement(Bitmap logo, PointF origin, boolean altAttribution) {
        this.logo = logo;
        this.origin = origin;
        this.altAttribution = altAttribution;
    }
}
