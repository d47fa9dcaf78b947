// Stand-in for Media3's TrackOutput
package extractor;

public interface SampleSink {
}
