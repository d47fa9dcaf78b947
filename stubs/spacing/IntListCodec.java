// Stand-in for Glance's Spacer
package spacing;

public final class IntListCodec {
    public static void place(ui.NodeModifier modifier, composition.Composer composer, int changed) {
    }
}
