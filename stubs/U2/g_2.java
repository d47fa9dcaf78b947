// Stand-in for Media3's Consumer
package U2;

public interface g_2 {
    void a(Object value);
}
