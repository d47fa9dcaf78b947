// Stand-in for Compose's text-context-menu lambdas, picked by id
package functions;

import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1<Object, Object> {
    private final int id;
    private final Object a;
    private final Object b;

    public IndexedLambda(int id, Object a) {
        this(id, a, null);
    }

    public IndexedLambda(int id, Object a, Object b) {
        this.id = id;
        this.a = a;
        this.b = b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        switch (id) {
            case 12:
                // A node's menu block runs against the builder (a), adding components and filters.
                return ((Function1<Object, Object>) value).invoke(a);
            case 13:
                // Visiting one provider node: its block goes to addComponents (a); b is addFilter.
                ((Function1<Object, Object>) a).invoke(value);
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("No lambda of id " + id);
        }
    }
}
