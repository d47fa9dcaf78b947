// Stand-in for Glance's BackgroundModifier
package ui;

public final class BackgroundModifier implements NodeModifier {
    public final style.ColorSource color;

    public BackgroundModifier(style.ColorSource color) {
        this.color = color;
    }
}
