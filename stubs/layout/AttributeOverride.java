// Stand-in for a Glance override flag holder
package layout;

public final class AttributeOverride {
    public final int value;

    public AttributeOverride(int value) {
        this.value = value;
    }
}
