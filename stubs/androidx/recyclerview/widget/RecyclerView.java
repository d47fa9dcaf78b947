// Stand-in for AndroidX RecyclerView (U: layout suppressed, K: its layout manager)
package androidx.recyclerview.widget;

public class RecyclerView {
    public boolean U;
    public recycler.LayoutController K;
}
