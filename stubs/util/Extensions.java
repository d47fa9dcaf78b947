// Stand-in for Kotlin's CoroutineContext.Element default members and Compose's Offset.round
package util;

public final class Extensions {
    public static execution.ContextElement get(execution.ContextElement element, execution.ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    public static execution.ExecutionContext minusKey(execution.ContextElement element, execution.ContextKey key) {
        return element.getKey() == key ? execution.ExecutionContext.EMPTY : element;
    }

    public static execution.ExecutionContext plus(execution.ContextElement element, execution.ExecutionContext context) {
        if (context == execution.ExecutionContext.EMPTY) {
            return element;
        }
        if (context instanceof execution.ContextElement && ((execution.ContextElement) context).getKey() == element.getKey()) {
            return context;
        }
        // Kotlin's plus joins elements with different keys into a combined context, but this stub
        // throws for them instead.
        throw new UnsupportedOperationException("This stand-in holds one element per context");
    }

    // Offset.round(): packed float x and y to packed rounded ints
    public static long roundOffset(long offset) {
        int x = Math.round(geometry.Offsets.x(offset));
        int y = Math.round(geometry.Offsets.y(offset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
