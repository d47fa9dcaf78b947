// Stand-in for Glance's HeightModifier
package layout;

public final class HeightModifier implements ui.NodeModifier {
    public final Object height;

    public HeightModifier(Object height) {
        this.height = height;
    }
}
