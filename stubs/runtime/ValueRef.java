// Stand-in for Kotlin's Ref.ObjectRef
package runtime;

public final class ValueRef {
    public Object element;
}
