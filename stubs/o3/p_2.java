// Stand-in for Media3's ExtractorOutput
package o3;

public interface p_2 {
}
