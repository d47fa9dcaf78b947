// Stand-in for a Compose traversal key
package keys;

public final class NodeKey {
    public final int id;

    public NodeKey(int id) {
        this.id = id;
    }
}
