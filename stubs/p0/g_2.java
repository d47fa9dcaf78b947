// Stand-in for Play services' dynamite class loader helpers (API 29+)
package p0;

public final class g_2 {
    public static void c() {
    }

    // a DelegateLastClassLoader over the path
    public static ClassLoader b(ClassLoader parent, String path) {
        return new dalvik.system.DelegateLastClassLoader(path, parent);
    }
}
