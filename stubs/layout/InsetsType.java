// Stand-in for Compose's WindowInsetsRulers type
package layout;

public interface InsetsType {
}
