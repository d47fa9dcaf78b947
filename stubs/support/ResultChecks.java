// Stand-in for Kotlin's ResultKt.throwOnFailure
package support;

public final class ResultChecks {
    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
