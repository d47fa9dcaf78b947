// Stand-in for a library token released after its task runs
package tokens;

public interface ResourceToken {
    void release();
}
