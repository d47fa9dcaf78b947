// Stand-in for a Kotlin suspend lambda (Function2 of receiver and continuation)
package lambdas;

public interface SuspendBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
