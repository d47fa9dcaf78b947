// Stand-in for Media3's analytics listener event lambdas, picked by kind
package analytics;

public final class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
