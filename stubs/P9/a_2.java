// Stand-in for Play services' OnSuccessListener of a location result
package P9;

public interface a_2 {
    void l(M3.j_2 result);
}
