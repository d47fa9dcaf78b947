// Stand-in for Kotlin's FunctionReferenceImpl (a bound method reference)
package app.core;

public final class MethodReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int id, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
