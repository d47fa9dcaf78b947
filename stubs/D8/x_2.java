// Stand-in for Kotlin's kotlin.Unit
package D8;

public final class x_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
