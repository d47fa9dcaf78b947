// Stand-in for Glance's session timer scope
package app.glance.session;

public class SessionTimer implements tasks.TaskScope {
    public long deadline = -1;

    public void start(long timeout) {
        deadline = System.currentTimeMillis() + timeout;
    }
}
