// Stand-in for Compose's Measurable
package L0;

public interface M_2 {
    // measure
    X B(long constraints);

    // minIntrinsicWidth
    int s(int height);

    // maxIntrinsicWidth
    int x(int height);

    // minIntrinsicHeight
    int a0(int width);

    // maxIntrinsicHeight
    int c(int width);
}
