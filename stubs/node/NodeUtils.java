// Stand-in for Compose's DelegatableNode helpers; without a layout tree an attached node sits at the window origin
package node;

public final class NodeUtils {

    // requireLayoutCoordinates
    public static layout.Coordinates requireLayout(Object node) {
        if (!((o0.p_2) node).L) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return position -> position;
    }

    // ModifierLocalConsumer read: with no provider above the node, the local's default
    public static Object readLocal(Object node, Object key) {
        return ((kotlin.jvm.functions.Function0<?>) ((runtime.StaticLocal) key).defaultFactory).invoke();
    }
}
