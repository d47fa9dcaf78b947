// Stand-in for Compose's Orientation
package app.core2;

public enum ScrollAxis {
    Vertical,
    Horizontal
}
