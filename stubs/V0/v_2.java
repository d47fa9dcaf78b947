// Stand-in for Compose's SemanticsPropertyKey
package V0;

public final class v_2 {
    public final String name;

    public v_2(String name) {
        this.name = name;
    }

    // setValue(config, property, value)
    public void a(j_2 config, Object value) {
        config.props.put(this, value);
    }
}
