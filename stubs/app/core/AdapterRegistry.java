// Stand-in for Compose composition-local default lambdas (merged by kind)
package app.core;

public final class AdapterRegistry {
    public final int kind;

    public AdapterRegistry(int kind) {
        this.kind = kind;
    }
}
