// Stand-in for Media3's SeekMap
package o3;

public interface z_2 {
}
