// Stand-in for Compose's rememberComposableLambda
package k0;

import kotlin.jvm.functions.Function2;

public final class e_2 {

    public static d_2 e(int key, Object block, c0.r_2 composer) {
        Object remembered = composer.K();
        if (remembered == c0.m_2.a) {
            d_2 lambda = new d_2(key, (Function2<Object, Object, Object>) block);
            composer.g0(lambda);
            return lambda;
        }
        d_2 lambda = (d_2) remembered;
        // Replaces block without the invalidation Compose's update does.
        lambda.b = (Function2<Object, Object, Object>) block;
        return lambda;
    }
}
