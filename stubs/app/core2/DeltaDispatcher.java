// Stand-in for Compose's animateScrollBy delta step (dispatch returns the part consumed)
package app.core2;

public interface DeltaDispatcher {
    float dispatch(ScrollScope scope, float delta);
}
