// Stand-in for MapLibre's AttributionMeasure
package snapshotlayout;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.TextView;

public class SnapshotLayout {
    public Bitmap mapBitmap;
    public Bitmap logo;
    public Bitmap icon;
    public TextView attribution;
    public TextView attributionAlt;
    public float margin;
    public boolean altAttribution;

    // The text sits at the bottom right, margin away from both edges.
    public static PointF placeAttribution(Bitmap snapshot, TextView textView, float margin) {
        return new PointF(snapshot.getWidth() - textView.getMeasuredWidth() - margin, snapshot.getHeight() - margin - textView.getMeasuredHeight());
    }
}
