// Stand-in for a library's pre-API-28 implementation
package legacy;

public class BaseImpl {
    public final int kind;

    public BaseImpl(int kind) {
        this.kind = kind;
    }
}
