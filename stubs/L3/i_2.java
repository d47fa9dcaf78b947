// Stand-in for Media3's SubtitleParser.OutputOptions
package L3;

public final class i_2 {
}
