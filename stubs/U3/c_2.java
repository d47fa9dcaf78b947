// Stand-in for Media3's WebvttCueInfo
package U3;

public final class c_2 {
    /**
     * Plain cue text, where Media3's WebvttCueInfo holds a whole Cue object.
     */
    public final CharSequence a;
    public final long b;
    public final long c;

    public c_2(CharSequence text, long startTimeUs, long endTimeUs) {
        this.a = text;
        this.b = startTimeUs;
        this.c = endTimeUs;
    }
}
