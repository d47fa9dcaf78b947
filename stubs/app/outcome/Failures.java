// Stand-in for Kotlin's ResultKt.createFailure
package app.outcome;

public final class Failures {
    public static Object wrap(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
