// Stand-in for Compose's PointerEventPass
package app.input;

public enum LoadMode {
    Initial,
    Main,
    Final
}
