// Stand-in for Media3's merged ListenerSet.Event lambdas, picked by kind
package metrics;

public class EventBuilder {
    public final int kind;

    public EventBuilder(int kind) {
        this.kind = kind;
    }
}
