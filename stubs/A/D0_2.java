// Stand-in for Compose's Saver save lambdas (merged by kind)
package A;

public final class D0_2 {
    public final int kind;

    public D0_2(int kind) {
        this.kind = kind;
    }
}
