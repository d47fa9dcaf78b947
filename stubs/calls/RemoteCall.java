// Stand-in for Play services' RemoteCall (client, task completion)
package calls;

public interface RemoteCall {
    void accept(Object client, Object completion);
}
