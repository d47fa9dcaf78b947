// Stand-in for Play services' listener release notifier
package app.remote;

import app.tasks.ListenerKey;

public interface ListenerNotifier {
    void dispatch(ListenerKey key, int code);
}
