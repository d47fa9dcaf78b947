// Stand-in for Compose's LayoutDirection
package app.units;

public enum Direction {
    Ltr,
    Rtl
}
