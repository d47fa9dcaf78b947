// Stand-in for Kotlin's kotlin.jvm.internal.Lambda
package internals;

public abstract class BaseLambda extends kotlin.jvm.internal.Lambda<Object> {
    public BaseLambda(int arity) {
        super(arity);
    }
}
