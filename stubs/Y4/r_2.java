// Stand-in for a pending request handed a result by b5.e_2
package Y4;

public class r_2 {
}
