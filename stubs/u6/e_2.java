// Stand-in for Play services' DelegateLastClassLoader for a module path
package u6;

public final class e_2 extends dalvik.system.PathClassLoader {
    public e_2(String path, ClassLoader parent) {
        super(path, parent);
    }
}
