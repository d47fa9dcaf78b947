// Stand-in for MapLibre's MapSnapshotter (its callback fields and attribution view)
package org.maplibre.android.snapshotter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class MapSnapshotter {
    public final Context a_3;
    public maps.SnapshotHolder d;
    public maps.SnapshotHolder e;

    public MapSnapshotter(Context context) {
        this.a_3 = context;
    }

    // Builds the measured attribution text; shortText keeps only the first source.
    public TextView a(MapSnapshot snapshot, boolean shortText, float scale) {
        final String[] attributions = snapshot.getAttributions();
        final TextView textView = new TextView(a_3);
        textView.setSingleLine(true);
        textView.setTextSize(10 * scale);
        // MapLibre builds this text with its attribution parser, but here the raw strings are
        // joined by spaces or cut to the first.
        textView.setText(Html.fromHtml(shortText && attributions.length > 0 ? attributions[0] : TextUtils.join(" ", attributions), Html.FROM_HTML_MODE_LEGACY));
        final int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(unspecified, unspecified);
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        return textView;
    }
}
