// Stand-in for Media3's SubtitleParser
package L3;

public interface j_2 {
    void n(byte[] data, int offset, int length, i_2 outputOptions, U2.g_2 output);
}
