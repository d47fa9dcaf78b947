// Stand-in for Compose's Placeable
package L0;

public abstract class X {
    // width, height
    public int y;
    public int z;
}
