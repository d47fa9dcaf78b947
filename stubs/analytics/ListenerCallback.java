// Stand-in for Media3's listener event lambdas, picked by kind
package analytics;

public final class ListenerCallback {
    public final int kind;

    public ListenerCallback(int kind) {
        this.kind = kind;
    }
}
