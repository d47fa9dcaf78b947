// Stand-in for Kotlin's kotlin.Lazy (lazy { ... }, synchronized)
package D8;

public class l implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    public l(kotlin.jvm.functions.Function0<Object> initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
