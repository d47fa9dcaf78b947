// Stand-in for Glance's ColorProvider
package style;

public interface ColorSource {
    int color();
}
