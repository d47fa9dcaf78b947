// Stand-in for Compose's Placeable.PlacementScope; no layout tree exists here, so placing records nothing
package L0;

public abstract class W_2 {

    // roundToPx
    public abstract int b0(float value);

    // placeRelative
    public static void g(W_2 scope, X placeable, int x, int y) {
    }

    // place
    public static void j(W_2 scope, X placeable, int x, int y) {
    }

    // placeRelativeWithLayer
    public static void k(W_2 scope, X placeable, int x, int y) {
    }

    // placeWithLayer with a default-argument mask
    public static void l(W_2 scope, X placeable, int x, int y, Object layerBlock, int mask) {
    }
}
