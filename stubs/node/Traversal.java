// Stand-in for Compose's traverseAncestors: node and its ancestors that provide key (or are traversable nodes of that key), nearest first
package node;

import kotlin.jvm.functions.Function1;

public final class Traversal {
    public static void visit(TreeNode node, Object key, Function1<Object, Object> visitor) {
        for (TreeNode current = node; current != null; current = current.parent) {
            // a traversable node of that key counts as providing itself
            Object value = current instanceof KeyedNode && key.equals(((KeyedNode) current).nodeKey()) ? current : current.provided.get(key);
            if (value != null && Boolean.FALSE.equals(visitor.invoke(value))) {
                return;
            }
        }
    }
}
