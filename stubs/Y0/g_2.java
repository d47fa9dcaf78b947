// Stand-in for Compose text's AnnotatedString (plain text only)
package Y0;

public final class g_2 {
    public final String a;

    public g_2(String text) {
        this.a = text;
    }

    @Override
    public String toString() {
        return a;
    }
}
