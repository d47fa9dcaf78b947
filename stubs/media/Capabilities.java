// Stand-in for Media3's audio capabilities (encodings and channel count)
package media;

public class Capabilities {
    public final int[] encodings;
    public final int maxChannelCount;

    public Capabilities(int[] encodings, int maxChannelCount) {
        this.encodings = encodings;
        this.maxChannelCount = maxChannelCount;
    }
}
