// Stand-in for DataStore's Message.Update
package persist;

public class UpdateMessage {
    public tasks.CompletableTask ack;
}
