// Stand-in for Compose's Orientation
package C;

public enum j0_2 {
    Vertical,
    Horizontal
}
