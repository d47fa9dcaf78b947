// Stand-in for Media3's TrackOutput
package o3;

public interface G_2 {
}
