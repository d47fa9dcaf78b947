// Stand-in for a library resource released before a locked task
package loader;

public interface Releasable {
    void release();
}
