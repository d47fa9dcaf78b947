// Stand-in for Compose's scroll delta accumulator (pending total)
package C;

public class o1_2 {
    public float e;
}
