// Stand-in for library objects merged by kind (23: Compose's platform font loader)
package j5;

public final class f {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }
}
