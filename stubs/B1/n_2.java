// Stand-in for AndroidX core's ResourcesCompat (a: its TypedValue ThreadLocal)
package B1;

public final class n_2 {
    public static final ThreadLocal a = new ThreadLocal();
}
