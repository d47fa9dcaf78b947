// Stand-in for Compose's Modifier.Node
package app.sync3;

public abstract class BaseNode extends node.TreeNode {
}
