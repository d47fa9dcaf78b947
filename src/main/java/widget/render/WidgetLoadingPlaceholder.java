/*
 * Composable content for the loading state. It lays out, in order, a 12 dp by 12 dp element from
 * CancelEntry.render, an 8 dp wide element from IntListCodec.place, and the text "Loading
 * widget...".
 */
package widget.render;

import kotlin.Unit;
import appwidget.CancelEntry;

import spacing.IntListCodec;

public final class WidgetLoadingPlaceholder implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        composition.Composer $composer = (composition.Composer) composerObj;
        float indicatorSize = 12;
        // square progress indicator, indicatorSize on each side, followed by a spacer
        CancelEntry.render(new layout.WidthModifier(new style.DpDimension(indicatorSize)).then(new layout.HeightModifier(new style.DpDimension(indicatorSize))), null, $composer, 0);
        IntListCodec.place(new layout.WidthModifier(new style.DpDimension(8)), $composer, 0);
        // The text takes contentColor from the ThemeColors the composer provides for
        // ui.Locals.colors, so the label follows the current theme.
        style.ColorSource color = ((theme.ThemeColors) $composer.consume(ui.Locals.colors)).contentColor;
        text.FontWeightSpec fontWeight = new text.FontWeightSpec();
        com.bumptech.glide.c_2.d("Loading widget...", null, new text.TextStyle(color, null, fontWeight, 110), 0, $composer, 6, 10);
        return Unit.INSTANCE;
    }
}
