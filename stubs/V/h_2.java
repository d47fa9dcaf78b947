// Stand-in for Compose's handle drawWithCache block: builds the handle image for the cache size
package V;

public final class h_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final kotlin.jvm.functions.Function0 y;
    public final boolean z;

    public h_2(kotlin.jvm.functions.Function0 iconVisible, boolean isLeft) {
        this.y = iconVisible;
        this.z = isLeft;
    }

    @Override
    public Object invoke(Object cacheDrawScope) {
        s0.c_2 scope = (s0.c_2) cacheDrawScope;
        float radius = Float.intBitsToFloat((int) (scope.z >> 32)) / 2.0f;
        return support.AppSupport.renderBlurBitmap(scope, radius);
    }
}
