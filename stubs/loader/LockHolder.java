// Stand-in for a library object reset under its lock
package loader;

public abstract class LockHolder {
    public final Object lock = new Object();

    public abstract void reset();
}
