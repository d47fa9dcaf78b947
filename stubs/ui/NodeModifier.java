// Stand-in for Glance's GlanceModifier
package ui;

public interface NodeModifier {
}
