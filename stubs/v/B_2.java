// Stand-in for AndroidX collection's MutableObjectList (its size)
package v;

public final class B_2<E> {
    public int b;
}
