// Stand-in for a Play services listener registration
package app.remote;

import app.state.ListenerState;

public class ListenerHost {
    public ListenerState state;
}
