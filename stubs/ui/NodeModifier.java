// Stand-in for Glance's GlanceModifier
package ui;

/**
 * then always combines, unlike Glance's empty-modifier shortcut.
 */
public interface NodeModifier {
    default NodeModifier then(NodeModifier other) {
        NodeModifier outer = this;
        return new NodeModifier() {
            @Override
            public String toString() {
                return outer + ", " + other;
            }
        };
    }
}
