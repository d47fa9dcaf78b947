// Stand-in for Compose's DragEvent.DragDelta
package C;

public class s_2 {
    public final long a;

    public s_2(long delta) {
        this.a = delta;
    }
}
