// Stand-in for Media3's ExtractorOutput
package extractor;

public interface TrackSink {
    void finishTracks();

    void setSeekIndex(SeekIndex seekIndex);

    SampleSink trackOutput(int id, int type);
}
