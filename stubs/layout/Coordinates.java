// Stand-in for Compose's LayoutCoordinates
package layout;

public interface Coordinates {
    // localToWindow of a packed offset
    long positionOf(long localPosition);

    default long positionInWindow(long offset) {
        return positionOf(offset);
    }

    // Packed width and height; a coordinates stand-in without a size has none to give
    default long size() {
        throw new UnsupportedOperationException("size");
    }
}
