// Stand-in for Compose's text-input session state
package textinput;

public class SessionState {
    public final java.util.concurrent.atomic.AtomicReference<Object> pending = new java.util.concurrent.atomic.AtomicReference<>();
    public Handle handle;

    public interface Handle {
        void dispose();
    }
}
