// Stand-in for RecyclerView's LayoutManager, laying out the children of its RecyclerView
package d4;

import android.view.View;
import android.view.ViewGroup;

public class F_2 {
    public final ViewGroup a;

    public F_2(ViewGroup recyclerView) {
        this.a = recyclerView;
    }

    // getChildCount
    public int v() {
        return a.getChildCount();
    }

    // getPosition
    public static int H(View view) {
        return ((G_2) view.getLayoutParams()).a;
    }
}
