// Stand-in for Compose's FontFamilyResolverImpl
package c1;

public final class e_2 {
    public final j5.f a;
    public final a_2 b;

    public e_2(j5.f platformFontLoader, a_2 platformResolveInterceptor) {
        this.a = platformFontLoader;
        this.b = platformResolveInterceptor;
    }
}
