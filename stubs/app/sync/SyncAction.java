// Stand-in for Media3's analytics listener event lambdas, picked by kind
package app.sync;

public final class SyncAction {
    public final int kind;

    public SyncAction(int kind) {
        this.kind = kind;
    }
}
