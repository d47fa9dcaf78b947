// Stand-in for Compose's snapshot change recorder
package runtime;

public interface ChangeRecorder {
    void record(Object value);
}
