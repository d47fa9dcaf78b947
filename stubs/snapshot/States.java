// Stand-in for Compose's mutableStateOf
package snapshot;

public final class States {
    public static MutableValue mutable(Object value) {
        return new MutableValue(value);
    }
}
