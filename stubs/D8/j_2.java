// Stand-in for Kotlin's kotlin.Result (boxed)
package D8;

public final class j_2 {
    public final Object y;

    public j_2(Object value) {
        this.y = value;
    }

    public Throwable exceptionOrNull() {
        return y instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) y).exception : null;
    }
}
