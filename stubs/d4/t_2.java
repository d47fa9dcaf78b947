// Stand-in for RecyclerView's OrientationHelper (vertical or horizontal)
package d4;

import android.view.View;
import android.view.ViewGroup;

public class t_2 {
    public final F_2 a;
    public final boolean b;

    public t_2(F_2 layoutManager, boolean vertical) {
        this.a = layoutManager;
        this.b = vertical;
    }

    // getDecoratedEnd
    public int d(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Here and in g, item-decoration insets are left out; RecyclerView's helper counts them.
        return b ? view.getBottom() + params.bottomMargin : view.getRight() + params.rightMargin;
    }

    // getDecoratedStart
    public int g(View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return b ? view.getTop() - params.topMargin : view.getLeft() - params.leftMargin;
    }

    // getStartAfterPadding
    public int m() {
        return b ? a.a.getPaddingTop() : a.a.getPaddingLeft();
    }

    // getTotalSpace
    public int n() {
        return b ? a.a.getHeight() - a.a.getPaddingTop() - a.a.getPaddingBottom()
                : a.a.getWidth() - a.a.getPaddingLeft() - a.a.getPaddingRight();
    }
}
