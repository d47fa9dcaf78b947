// Stand-in for Compose's State
package snapshot;

public interface ValueHolder {
    Object getValue();
}
