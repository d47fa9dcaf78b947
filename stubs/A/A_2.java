// Stand-in for Compose's Saver restore lambdas (merged by kind)
package A;

public final class A_2 {
    public final int kind;

    public A_2(int kind) {
        this.kind = kind;
    }
}
