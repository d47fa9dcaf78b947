// Stand-in for a Media3 listener set bound to its owner thread
package app.holder;

public abstract class ListenerRegistry {
    public Thread ownerThread;

    public abstract void sendEvent(int eventFlag, Object event);
}
