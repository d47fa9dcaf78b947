// Stand-in for Media3's PlayerMessage
package player;

public class QueuedMessage {
    public Target target;
    public int type;
    public Object payload;
    public boolean processed;

    public synchronized void markAsProcessed(boolean deleted) {
        // Ignores deleted, which Media3's PlayerMessage records.
        processed = true;
        notifyAll();
    }

    public interface Target {
        void handleMessage(int messageType, Object message) throws PlayerException;
    }
}
