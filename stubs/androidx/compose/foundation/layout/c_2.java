// Stand-in for Compose's Modifier.size(width, height) (dp)
package androidx.compose.foundation.layout;

public final class c_2 implements o0.q_2 {
    public final o0.q_2 y;
    public final float z;
    public final float A;

    private c_2(o0.q_2 modifier, float width, float height) {
        this.y = modifier;
        this.z = width;
        this.A = height;
    }

    public static o0.q_2 h(o0.q_2 modifier, float width, float height) {
        return new c_2(modifier, width, height);
    }
}
