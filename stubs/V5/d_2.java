// Stand-in for photo_manager's duration constraint (min, max)
package V5;

public final class d_2 {
    public long a;
    public long b;
}
