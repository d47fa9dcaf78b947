// Stand-in for Compose's PopupPositionProvider
package app.popup;

import app.units.Bounds;
import app.units.Direction;

public interface PositionProvider {
    long computeOffset(Bounds anchorBounds, long windowSize, Direction layoutDirection, long popupContentSize);
}
