// Stand-in for Media3's audio event-dispatch runnables (kind 8: the audio sink error to the listener)
package audio;

public class DispatchTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final Exception exception;
    public final int kind;

    public DispatchTask(EventDispatcher dispatcher, Exception exception, int kind) {
        this.dispatcher = dispatcher;
        this.exception = exception;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(exception);
    }
}
