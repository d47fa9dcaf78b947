// Stand-in for Kotlin's kotlin.Result.Failure
package D8;

public final class i_2 implements java.io.Serializable {
    public final Throwable y;

    public i_2(Throwable exception) {
        this.y = exception;
    }
}
