// Stand-in for Media3's state publication task (kind 0: a SessionState value; no listeners are kept here)
package app.holder;

public class HolderTask implements Runnable {
    public final Object holder;
    public final Object state;
    public final int kind;

    public HolderTask(Object holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
