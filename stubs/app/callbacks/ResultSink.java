// Stand-in for an activity-result callback
package app.callbacks;

public interface ResultSink {
    void deliver(Object result);
}
