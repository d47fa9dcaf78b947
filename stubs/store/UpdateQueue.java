// Stand-in for DataStore's SimpleActor (its message channel)
package store;

public class UpdateQueue {
    public Object channel;
}
