// Stand-in for a worker that hands a result (a boxed kotlin.Result) to a pending request
package b5;

public interface e_2 {
    void f(Y4.r_2 request, D8.j_2 result);
}
