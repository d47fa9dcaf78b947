// Stand-in for a library event queued on a dispatcher
package events;

public class Event {
}
