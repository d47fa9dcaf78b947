// Stand-in for kotlinx.coroutines' Job() factory
package async;

public final class Jobs {
    public static Job create() {
        return new Job() {
        };
    }
}
