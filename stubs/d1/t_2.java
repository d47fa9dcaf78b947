// Stand-in for Compose text's TextFieldValue
package d1;

public final class t_2 {
    public final Y0.g_2 a;
    public final long b;
    public final Y0.J_2 c;

    public t_2(Y0.g_2 text, long selection, Y0.J_2 composition) {
        this.a = text;
        // Unlike Compose, the selection is not clamped to the text.
        this.b = selection;
        this.c = composition;
    }
}
