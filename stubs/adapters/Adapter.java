// Stand-in for a library type adapter
package adapters;

public interface Adapter {
}
