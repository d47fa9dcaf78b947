// Stand-in for Play services' sign-in hub holder (the activity it belongs to)
package e8;

public class I_2 {
    public Object z;
}
