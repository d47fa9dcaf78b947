// Stand-in for a library event type (only cast)
package events;

public class EventRecord {
}
