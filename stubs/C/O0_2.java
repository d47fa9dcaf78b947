// Stand-in for Compose's ScrollingLogic (its orientation)
package C;

public class O0_2 {
    public j0_2 d;
}
