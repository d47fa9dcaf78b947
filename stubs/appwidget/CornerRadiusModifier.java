// Stand-in for Glance's CornerRadiusModifier
package appwidget;

public final class CornerRadiusModifier implements ui.NodeModifier {
    public final style.DpDimension radius;

    public CornerRadiusModifier(style.DpDimension radius) {
        this.radius = radius;
    }
}
