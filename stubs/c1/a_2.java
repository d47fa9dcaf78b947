// Stand-in for Compose's AndroidFontResolveInterceptor (a: font weight adjustment)
package c1;

public final class a_2 {
    public final int a;

    public a_2(int fontWeightAdjustment) {
        this.a = fontWeightAdjustment;
    }
}
