/*
 * Composable content for showing a widget state, chosen by kind. Kind 0 draws stateText as white
 * 16 sp text over a padded, rounded, colored background. Any other kind draws the launcher
 * foreground image. It then adds a full-width, 16-padded, centered LoginPrompt block for the
 * LOG_IN text, or otherwise a nested kind 0 instance for the same text.
 */
package widget.render;

import kotlin.Unit;
import units.TextUnits;

import modifiers.ConverterHolder;

import androidx.glance.appwidget.protobuf.a0_2;

import app.alextran.immich.R;
import app.alextran.immich.widget.model.WidgetState;

import graphics.LongParser;

import graphics.UnsignedLong;

import appwidget.CornerRadiusModifier;

import values.TimestampValue;

public final class WidgetStateContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * 0 selects the text label; every other value selects the image followed by the state content.
     */
    public final int kind;
    public final String stateText;

    public WidgetStateContent(String stateText, int kind) {
        this.kind = kind;
        this.stateText = stateText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                composition.Composer $composer = (composition.Composer) obj2;
                long textColor = UnsignedLong.white;
                text.TextStyle textStyle = new text.TextStyle(new style.FixedColor(textColor), new TimestampValue(TextUnits.sp(16)), null, 124);
                long background = LongParser.color(2566914048L);
                // The padding of 8 wraps the background modifier, and the 8 dp corner radius is
                // chained after it.
                com.bumptech.glide.c_2.d(this.stateText, ConverterHolder.padding(new ui.BackgroundModifier(new style.FixedColor(background)), 8).then(new CornerRadiusModifier(new style.DpDimension(8))), textStyle, 0, $composer, 0, 8);
                return Unit.INSTANCE;
            default:
                composition.Composer $composer2 = (composition.Composer) obj2;
                support.Helpers.image(new ui.ResourceImage(R.drawable.ic_launcher_foreground), null, null, 0, $composer2, 48, 28);
                // The comparison is on text, so stateText must equal LOG_IN's toString output
                // exactly for the login prompt to appear.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.stateText, WidgetState.LOG_IN.toString())) {
                    $composer2.startGroup(-997278230);
                    a0_2.a(ConverterHolder.padding(new layout.WidthModifier(style.FillDimension.INSTANCE), 16), layout.Alignments.center, LoginPrompt.content, $composer2, 384, 0);
                    $composer2.endGroup(false);
                    return Unit.INSTANCE;
                }
                // Any other state text, including an unknown or empty one, is shown as the label
                // of kind 0.
                $composer2.startGroup(-996921265);
                new WidgetStateContent(this.stateText, 0).invoke(obj, $composer2, 0);
                $composer2.endGroup(false);
                return Unit.INSTANCE;
        }
    }
}
