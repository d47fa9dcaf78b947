// Stand-in for Kotlin's kotlin.jvm.functions.Function0
package R8;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
