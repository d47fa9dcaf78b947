// Stand-in for Media3's WebvttCueInfo
package U3;

public final class c_2 {
}
