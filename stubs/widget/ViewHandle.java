// Stand-in for AndroidX core's WindowInsetsControllerCompat implementation (API 30+)
package widget;

import android.view.View;

public class ViewHandle {
    public final int kind;
    public View view;

    public ViewHandle(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
