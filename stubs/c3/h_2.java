// Stand-in for Media3's AudioOffloadSupport
package c3;

public final class h_2 {
    public static final h_2 d = new h_2(false, false, false);
    public final boolean a;
    public final boolean b;
    public final boolean c;

    public h_2(boolean supported, boolean gapless, boolean speedChange) {
        this.a = supported;
        this.b = gapless;
        this.c = speedChange;
    }
}
