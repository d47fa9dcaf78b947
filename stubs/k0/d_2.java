// Stand-in for Compose's ComposableLambdaImpl
package k0;

import kotlin.jvm.functions.Function2;

public final class d_2 implements Function2<Object, Object, Object> {
    public final int a;
    public Function2<Object, Object, Object> b;

    public d_2(int key, Function2<Object, Object, Object> block) {
        this.a = key;
        this.b = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Calls block without Compose's restart group.
        return b.invoke(composer, changed);
    }
}
