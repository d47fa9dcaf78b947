package connectivity;

/**
 * The connectivity event stream: check() sends the listener the current network state.
 */
public interface NetworkWatcher {
    void check();
}
