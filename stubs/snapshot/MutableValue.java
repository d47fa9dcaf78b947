// Stand-in for Compose's MutableState
package snapshot;

/**
 * No snapshot system here, unlike Compose: reads are unobserved and writes notify nobody.
 */
public final class MutableValue implements ValueHolder {
    private volatile Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
