// Stand-in for Compose's derived State
package snapshot;

public interface DerivedValue extends ValueHolder {
}
