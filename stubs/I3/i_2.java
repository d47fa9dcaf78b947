// Stand-in for Compose text's EditingBuffer (text, selection and composition)
package I3;

public final class i_2 {
    public Object D;
    public int z;
    public int A;
    private Y0.J_2 composition;

    public i_2(String text, int selectionStart, int selectionEnd, Y0.J_2 composition) {
        this.D = new g_2(text);
        this.z = selectionStart;
        this.A = selectionEnd;
        this.composition = composition;
    }

    // Nullable as in Compose: a buffer with no composition has none.
    public @org.jetbrains.annotations.Nullable Y0.J_2 c() {
        return composition;
    }
}
