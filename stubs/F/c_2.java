// Stand-in for Compose's Spacer: emits its modifier as a node
package F;

public final class c_2 {

    public static void a(c0.r_2 composer, o0.q_2 modifier) {
        composer.z.add(modifier);
    }
}
