// Stand-in for Kotlin's kotlin.ResultKt.createFailure
package F0;

public final class c_2 {

    public static D8.i_2 r(Throwable exception) {
        return new D8.i_2(exception);
    }
}
