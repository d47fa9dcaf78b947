// Stand-in for Kotlin's Function0
package functions;

public interface NoArgFunction extends kotlin.jvm.functions.Function0<Object> {
}
