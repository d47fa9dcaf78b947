// Stand-in for Compose text's word boundary interface (next/previous word start and end)
package a1;

public interface d_2 {
    int e(int offset);

    int g(int offset);

    int j(int offset);

    int k(int offset);
}
