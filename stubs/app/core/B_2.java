// Stand-in for merged Compose lambdas picked by kind
package app.core;

import kotlin.jvm.functions.Function1;

public final class B_2 implements Function1<Object, Object> {
    private final int kind;
    private final Object first;
    private final Object second;

    public B_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 29:
                // One line of the edit-batch error message; the failed command is marked.
                return (value == first ? " > " : "   ") + value;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
