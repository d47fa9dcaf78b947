// Stand-in for Compose's MutableVector
package app.collections;

public class ItemVector extends vectors.ObjectVector {
    public ItemVector(Object[] items) {
        this.items = items;
    }
}
