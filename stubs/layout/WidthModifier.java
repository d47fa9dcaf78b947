// Stand-in for Glance's WidthModifier
package layout;

public final class WidthModifier implements ui.NodeModifier {
    public final Object width;

    public WidthModifier(Object width) {
        this.width = width;
    }
}
