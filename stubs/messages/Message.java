// Stand-in for the response type a credential callback receives
package messages;

public class Message {
}
