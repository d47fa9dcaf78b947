// Stand-in for androidx.credentials' credential exception
package T1;

public class h_2 extends Exception {

    public h_2(String message) {
        super(message);
    }
}
