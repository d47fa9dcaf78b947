// Stand-in for Kotlin's kotlin.NotImplementedError
package D8;

public final class f extends Error {
    public f() {
        super("An operation is not implemented.");
    }
}
