// Stand-in for Compose text's EditCommand
package d1;

public interface g_2 {
    void a(I3.i_2 buffer);
}
