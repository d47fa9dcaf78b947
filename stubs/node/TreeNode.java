// Stand-in for Compose's modifier node tree: a node, its parent and the values it provides by key
package node;

import java.util.HashMap;
import java.util.Map;

public class TreeNode {
    public TreeNode parent;
    public final Map<Object, Object> provided = new HashMap<>();
}
