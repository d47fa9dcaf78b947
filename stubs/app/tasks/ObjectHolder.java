// Stand-in for Play services' RemoteCall (client, task completion)
package app.tasks;

public interface ObjectHolder {
    void accept(Object client, Object completion);
}
