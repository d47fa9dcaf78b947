// Stand-in for Compose's MutableState
package composer;

public class MutableValue {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        // Unlike MutableState, writes notify no snapshot readers.
        this.value = value;
    }
}
