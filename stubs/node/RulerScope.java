// Stand-in for Compose's RulerScope
package node;

public abstract class RulerScope {
    public boolean changed;
    public Coordinator coordinator;
    public long position;
    public long size;

    public abstract void provide(Object ruler, int value);
}
