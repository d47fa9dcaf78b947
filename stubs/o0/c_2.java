// Stand-in for Compose's MotionDurationScale (a coroutine-context element; w() is scaleFactor)
package o0;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface c_2 extends CoroutineContext.Element {
    CoroutineContext.Key<c_2> M = new CoroutineContext.Key<c_2>() {
    };

    float w();

    @Override
    default CoroutineContext.Key<?> getKey() {
        return M;
    }

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    default CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
}
