// Stand-in for a closeable stream handle
package N;

public interface g_2 {
    void close();
}
