// Stand-in for Compose's TextInputService
package input;

/**
 * Unlike Compose's TextInputService, this has no startInput or stopInput.
 */
public final class InputService {
    public final PlatformInput platform;
    public final java.util.concurrent.atomic.AtomicReference<InputSession> currentSession = new java.util.concurrent.atomic.AtomicReference<>();

    public InputService(PlatformInput platform) {
        this.platform = platform;
    }
}
