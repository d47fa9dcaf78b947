// Stand-in for a Glance override flag holder
package layout;

public final class DefaultOverride {
    public final int value;

    public DefaultOverride(int value) {
        this.value = value;
    }
}
