// Stand-in for a Glance emittable that overrides its children's modifiers
package layout;

import ui.NodeModifier;

public final class OverrideEmittable {
    public NodeModifier type;
    public DefaultOverride defaultOverride;
    public AttributeOverride attributeOverride;
}
