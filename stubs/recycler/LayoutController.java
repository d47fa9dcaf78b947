// Stand-in for RecyclerView's LayoutManager (smoothScrollToPosition)
package recycler;

public abstract class LayoutController {
    public abstract void smoothScrollTo(Object recyclerView, int position);
}
