// Stand-in for Kotlin's CoroutineContext.Element default plus/get/minusKey
package contexts;

import context.ContextKey;
import context.ContextSet;
import context.MessageValue;
import kotlin.coroutines.CoroutineContext;

public final class ElementDefaults {
    public static ContextSet plus(CoroutineContext.Element element, ContextSet other) {
        CoroutineContext sum = element.plus(other.asContext());
        return () -> sum;
    }

    public static MessageValue get(CoroutineContext.Element element, ContextKey type) {
        return element.getKey() == type.key() ? (MessageValue) element : null;
    }

    public static ContextSet minusKey(CoroutineContext.Element element, ContextKey type) {
        CoroutineContext rest = element.minusKey(type.key());
        return () -> rest;
    }
}
