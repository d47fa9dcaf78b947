// Stand-in for a Flutter EventChannel plugin's stream handler (sink: the attached event sink)
package plugin;

public class EventStreamBridge {
    public messaging.EventReporter sink;
    public String eventPrefix;
}
