// Stand-in for Compose's AwaitPointerEventScope
package app.core2;

public interface GestureScope {
}
