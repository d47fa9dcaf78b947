// Stand-in for Kotlin's FunctionReferenceImpl (a bound reference to a one-argument method, merged by kind)
package A;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class d_2 extends kotlin.jvm.internal.FunctionReferenceImpl
        implements kotlin.jvm.functions.Function1 {
    private final Class<?> ownerClass;

    public d_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int id, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
    }

    @Override
    public Object invoke(Object value) {
        // The method is found by name and one parameter only, and the signature is ignored, while
        // Kotlin's reference calls its exact target.
        for (Method method : ownerClass.getMethods()) {
            if (method.getName().equals(getName()) && method.getParameterCount() == 1) {
                try {
                    return method.invoke(getBoundReceiver(), value);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) {
                        throw (RuntimeException) e.getCause();
                    }
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("No method " + getName() + " on " + ownerClass.getName());
    }
}
