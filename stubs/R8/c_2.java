// Stand-in for Kotlin's kotlin.jvm.functions.Function1
package R8;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {

    Object a(Object value);

    @Override
    default Object invoke(Object value) {
        return a(value);
    }
}
