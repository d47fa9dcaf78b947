// Stand-in for RecyclerView's LayoutParams (a: the view's layout position)
package d4;

public class G_2 extends android.view.ViewGroup.MarginLayoutParams {
    public int a;

    public G_2(int width, int height) {
        super(width, height);
    }
}
