// Stand-in for Material's ViewUtils.isLayoutRtl
package c7;

import android.view.View;

public final class k {
    public static boolean e(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
