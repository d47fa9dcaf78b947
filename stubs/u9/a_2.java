// Stand-in for the video player plugin's hook that makes its data source factories
package u9;

public final class a_2 {
    public static kotlin.jvm.functions.Function1<Object, Object> y;
}
