// Stand-in for Compose's selection-handle semantics block (stores SelectionHandleInfo in the configuration)
package V;

import java.util.Map;

public final class a_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final l y;
    public final boolean z;
    public final boolean A;

    public a_2(l offsetProvider, boolean isStartHandle, boolean isLeft) {
        this.y = offsetProvider;
        this.z = isStartHandle;
        this.A = isLeft;
    }

    /**
     * Puts the info into a Map under a string key, where Compose sets a semantics property key on
     * its receiver.
     */
    @Override
    public Object invoke(Object receiver) {
        long position = y.a();
        ((Map<Object, Object>) receiver).put("SelectionHandleInfo", new g_2(z, position, A, position != 0x7fc000007fc00000L));
        return kotlin.Unit.INSTANCE;
    }
}
