// Stand-in for Compose's text drag-gesture node
package gesture;

public class DragNode extends o0.p_2 {
}
