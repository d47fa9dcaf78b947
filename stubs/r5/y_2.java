// Stand-in for Glide's Resource (b = recycle)
package r5;

public interface y_2 {
    void b();
}
