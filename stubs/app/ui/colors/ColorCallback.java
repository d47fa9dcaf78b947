// Stand-in for a library colour listener
package app.ui.colors;

public interface ColorCallback {
    void onColor(int color);
}
