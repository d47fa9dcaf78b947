// Stand-in for Play services' OnFailureListener
package Y4;

public interface t_2 {
    void d(Exception e);
}
