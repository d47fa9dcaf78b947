// Stand-in for Compose's DelegatingNode (N: first delegate)
package N0;

public abstract class l extends o0.p_2 {
    public o0.p_2 N;
}
