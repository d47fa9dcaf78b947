// Stand-in for Kotlin's Function1 (callers implement either invoke or apply)
package functions;

public interface ResultCallback extends kotlin.jvm.functions.Function1<Object, Object> {
    default Object apply(Object value) {
        return invoke(value);
    }

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
