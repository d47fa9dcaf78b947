// Stand-in for Compose's Snapshot
package m0;

public abstract class f {

    // readObserver
    public abstract R8.c_2 e();
}
