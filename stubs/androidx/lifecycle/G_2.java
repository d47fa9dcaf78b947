// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner (y started count, z resumed count, A pause sent, B stop sent, D registry)
package androidx.lifecycle;

public class G_2 {
    public int y;
    public int z;
    public boolean A;
    public boolean B;
    public v_2 D;
}
