// Stand-in for Compose's traverseAncestors: node and its ancestors that provide key, nearest first
package node;

import kotlin.jvm.functions.Function1;

public final class Traversal {
    public static void visit(TreeNode node, Object key, Function1<Object, Object> visitor) {
        for (TreeNode current = node; current != null; current = current.parent) {
            Object value = current.provided.get(key);
            if (value != null && Boolean.FALSE.equals(visitor.invoke(value))) {
                return;
            }
        }
    }
}
