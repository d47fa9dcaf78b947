// Stand-in for a library's API 28 implementation
package compat;

public class Api28Impl extends legacy.BaseImpl {
    public Api28Impl(int kind) {
        super(kind);
    }
}
