// Stand-in for Compose's Placeable
package layout;

public interface PlaceableItem {
    void placeAt(int x, int y, Object layerBlock);
}
