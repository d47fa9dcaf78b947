// Stand-in for kotlin's CoroutineContext.plus
package asynccontext;

/**
 * Packs both into an array, unlike CoroutineContext.plus, which returns one merged context.
 */
public final class ContextCombiner {
    public static Object combine(async.Dispatcher dispatcher, async.Job job) {
        return new Object[] {dispatcher, job};
    }
}
