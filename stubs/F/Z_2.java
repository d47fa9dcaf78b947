// Stand-in for Compose's WindowInsetsHolder (accessor count s, listener t)
package F;

public class Z_2 {
    public int s;
    public z_2 t;
}
