// Stand-in for Compose's DelegatableNode
package N0;

public interface k {
}
