// Stand-in for Compose's Placeable.PlacementScope
package layout;

public class Placer {
    public static void placeWithLayer(Placer scope, PlaceableItem item, int x, int y, Object layerBlock, int mask) {
        item.placeAt(x, y, layerBlock);
    }
}
