// Stand-in for a RecyclerView pool sized by capacity
package d4;

public final class d0_2 {
    public final int a;

    public d0_2(int capacity) {
        this.a = capacity;
    }
}
