// Stand-in for Compose's bring-into-view request queue (its request vector z)
package A6;

public class i_2 {
    public Object z;
}
