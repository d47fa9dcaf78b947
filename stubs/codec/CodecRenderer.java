// Stand-in for a Media3 codec renderer (needsReset: reset the codec at the next chance)
package codec;

public class CodecRenderer {
    public boolean needsReset;
}
