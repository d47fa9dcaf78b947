// Stand-in for Compose's IntRect (left and top edges)
package app.units;

public class Bounds {
    public int left;
    public int top;
}
