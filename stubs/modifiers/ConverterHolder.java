// Stand-in for Glance's GlanceModifier.padding(Dp)
package modifiers;

public final class ConverterHolder {
    public static ui.NodeModifier padding(ui.NodeModifier modifier, float dp) {
        return modifier.then(new Padding(dp));
    }

    public static final class Padding implements ui.NodeModifier {
        public final float dp;

        Padding(float dp) {
            this.dp = dp;
        }
    }
}
