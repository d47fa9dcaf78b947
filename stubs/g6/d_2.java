// Stand-in for a library owner object that EventWriter only receives
package g6;

public class d_2 {
}
