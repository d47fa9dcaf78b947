// Stand-in for Compose's node helpers
package N0;

public final class f {

    // requireLayoutNode
    public static H_2 u(k node) {
        return t(node).a;
    }

    // requireCoordinator
    public static f0_2 t(k node) {
        f0_2 coordinator = ((o0.p_2) node).y.F;
        if (coordinator == null) {
            throw new IllegalStateException("Node is not attached to a coordinator");
        }
        return coordinator;
    }

    // pop from a MutableVector of nodes; null when empty
    public static o0.p_2 e(e0.e_2 vector) {
        if (vector == null || vector.size == 0) {
            return null;
        }
        vector.size--;
        o0.p_2 node = (o0.p_2) vector.a[vector.size];
        vector.a[vector.size] = null;
        return node;
    }
}
