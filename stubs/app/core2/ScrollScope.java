// Stand-in for Compose's ScrollScope
package app.core2;

public interface ScrollScope {
    float scrollBy(float delta);
}
