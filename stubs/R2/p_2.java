// Stand-in for Media3's Format (the audio fields read here)
package R2;

public final class p_2 {
    public String k;
    public String o;
    public int G = -1;
    public int H = -1;
}
