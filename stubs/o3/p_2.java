// Stand-in for Media3's ExtractorOutput
package o3;

public interface p_2 {
    // endTracks
    void k();

    // seekMap
    void n(z_2 seekMap);

    // track
    G_2 q(int id, int type);
}
