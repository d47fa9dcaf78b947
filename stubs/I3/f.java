// Stand-in for Media3's AudioOffloadSupport.Builder
package I3;

public final class f {
    public boolean a;
    public boolean b;
    public boolean c;

    public c3.h_2 a() {
        if (!a && (b || c)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new c3.h_2(a, b, c);
    }
}
