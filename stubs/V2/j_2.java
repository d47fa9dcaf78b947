// Stand-in for Material's ViewUtils.RelativePadding (start, end, bottom)
package V2;

public final class j_2 {
    public int a;
    public int b;
    public int c;

    public j_2(int start, int end, int bottom) {
        this.a = start;
        this.b = end;
        this.c = bottom;
    }
}
