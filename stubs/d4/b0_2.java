// Stand-in for RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem
package d4;

public final class b0_2 {
    public int y;
}
