// Stand-in for Compose's view-id predicate
package platform;

public final class IdMatcher {
    public final int id;
    public final int kind;

    public IdMatcher(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }
}
