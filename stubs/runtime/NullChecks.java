// Stand-in for Kotlin's Intrinsics.checkNotNullExpressionValue
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    public static void checkExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
