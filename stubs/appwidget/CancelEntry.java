// Stand-in for Glance's CircularProgressIndicator
package appwidget;

/**
 * Ignores modifier and colour.
 */
public final class CancelEntry {
    public static void render(ui.NodeModifier modifier, Object color, composition.Composer composer, int changed) {
        composer.nodes.add(new CancelEntry());
    }
}
