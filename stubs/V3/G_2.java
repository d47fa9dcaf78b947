// Stand-in for Media3's TsPayloadReader.TrackIdGenerator
package V3;

public final class G_2 {
}
