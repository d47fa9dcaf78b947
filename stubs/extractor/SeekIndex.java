// Stand-in for Media3's SeekMap (byte position to seek to for a time)
package extractor;

public interface SeekIndex {
    long positionAt(long timeUs);
}
