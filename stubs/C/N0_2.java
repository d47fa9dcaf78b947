// Stand-in for Compose's suspend ScrollScope.() -> Unit block (the scope is a scrollBy function)
package C;

public interface N0_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
