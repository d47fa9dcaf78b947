// Stand-in for Kotlin's Intrinsics.areEqual
package jvm;

public final class Checks {
    public static boolean equal(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
