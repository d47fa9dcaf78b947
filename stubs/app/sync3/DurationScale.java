// Stand-in for Compose's MotionDurationScale as the app's code names it
package app.sync3;

public interface DurationScale extends o0.c_2, context.MessageValue {
    float scaleFactor();

    @Override
    default float w() {
        return scaleFactor();
    }

    @Override
    default kotlin.coroutines.CoroutineContext asContext() {
        return this;
    }

    Object fold(kotlin.jvm.functions.Function2 operation, Object initial);

    context.ContextSet plus(context.ContextSet other);

    context.MessageValue get(context.ContextKey type);

    context.ContextSet minusKey(context.ContextKey type);
}
