// Stand-in for Kotlin's ResultKt.createFailure
package failures;

public final class Errors {
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
