// Stand-in for Kotlin's kotlin.collections.AbstractList
package E8;

public abstract class D_2 extends java.util.AbstractList<Object> {
}
