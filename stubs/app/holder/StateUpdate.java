// Stand-in for Media3's state publication task (no listeners are kept here)
package app.holder;

import state.StateHolder;

public class StateUpdate implements Runnable {
    public final StateHolder holder;
    public final Object state;
    public final int kind;

    public StateUpdate(StateHolder holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
