// Stand-in for Media3's BinarySearchSeeker.TimestampSeeker
package o3;

public interface i_2 {
    h_2 h(o_2 input, long targetTimestamp);

    void m();
}
