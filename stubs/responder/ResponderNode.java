// Stand-in for Compose's BringIntoViewResponder node
package responder;

public interface ResponderNode {
    android.graphics.RectF boundsOf(layout.Coordinates coordinates);
}
