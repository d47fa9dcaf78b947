// Stand-in for Compose's AndroidUiFrameClock
package platform;

public class ChoreographerRef {
    public Object choreographer;
}
