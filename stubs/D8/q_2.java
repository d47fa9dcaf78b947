// Stand-in for Kotlin's kotlin.UInt (boxed)
package D8;

public final class q_2 {
    public final int a;

    public q_2(int data) {
        this.a = data;
    }

    @Override
    public String toString() {
        return Integer.toUnsignedString(a);
    }
}
