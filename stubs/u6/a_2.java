// Stand-in for Play services' DynamiteModule.LoadingException
package u6;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
