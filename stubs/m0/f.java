// Stand-in for Compose's Snapshot
package m0;

public abstract class f {

    // readObserver
    public abstract kotlin.jvm.functions.Function1 e();
}
