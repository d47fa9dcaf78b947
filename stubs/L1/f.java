// Stand-in for AndroidX's TextDirectionHeuristicsCompat (its static holder)
package L1;

public final class f {
    public static final f a = new f();
}
