// Stand-in for RecyclerView's State (a: item count)
package d4;

public class Q_2 {
    public int a;

    // getItemCount
    public int b() {
        return a;
    }
}
