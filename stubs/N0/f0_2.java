// Stand-in for Compose's NodeCoordinator (a: its layout node)
package N0;

public final class f0_2 {
    public H_2 a;
}
