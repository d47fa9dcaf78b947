// Stand-in for photo_manager's size constraint (min/max width and height)
package V5;

public final class e_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
