// Stand-in for Compose's ScrollScope.scrollBy as a fling uses it (returns the part consumed)
package app.core2;

public interface ScrollConsumer {
    float consume(float delta);
}
