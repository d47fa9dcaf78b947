// Stand-in for Compose's LayoutCoordinates
package layout;

public interface Coordinates {
    // localToWindow of a packed offset
    long positionOf(long localPosition);
}
