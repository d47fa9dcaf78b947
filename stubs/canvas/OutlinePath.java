// Stand-in for Compose's Path
package canvas;

public final class OutlinePath {
    public final android.graphics.Path path = new android.graphics.Path();
}
