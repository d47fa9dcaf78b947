// Stand-in for a library exception
package v8;

public class d_2 extends Exception {

    public d_2(String message) {
        super(message);
    }
}
