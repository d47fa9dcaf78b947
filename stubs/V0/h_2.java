// Stand-in for Compose's ScrollAxisRange
package V0;

public final class h_2 {
    public final R8.a_2 a;
    public final R8.a_2 b;

    public h_2(R8.a_2 value, R8.a_2 maxValue) {
        this.a = value;
        this.b = maxValue;
    }
}
