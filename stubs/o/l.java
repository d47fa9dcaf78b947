// Stand-in for AppCompat's MenuBuilder
package o;

public class l {
}
