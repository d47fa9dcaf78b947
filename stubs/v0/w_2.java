// Stand-in for Compose's path holder read at draw time (field e)
package v0;

public class w_2 {
    public g_2 e;
}
