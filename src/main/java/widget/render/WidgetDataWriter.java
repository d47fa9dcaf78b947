/*
 * Suspend lambda that writes one widget's display data into a MutablePrefs: the current time, the
 * image id, the state, a subtitle and a deeplink. create stores invoke's first argument in L$0,
 * and invokeSuspend reads the preferences back from there. A null subtitle or deeplink is written
 * as an empty string, so both keys always receive a string value.
 */
package widget.render;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.alextran.immich.widget.model.ModelKt;
import app.alextran.immich.widget.model.WidgetState;

public final class WidgetDataWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $deeplinkURL;
    public final String $imageUUID;
    public final String $subtitleText;
    public final WidgetState $widgetState;
    public Object L$0;

    public WidgetDataWriter(String imageUUID, WidgetState widgetState, String subtitleText, String deeplinkURL, Continuation continuation) {
        super(2, continuation);
        this.$imageUUID = imageUUID;
        this.$widgetState = widgetState;
        this.$subtitleText = subtitleText;
        this.$deeplinkURL = deeplinkURL;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        WidgetDataWriter writer = new WidgetDataWriter(this.$imageUUID, this.$widgetState, this.$subtitleText, this.$deeplinkURL, continuation);
        // The preferences being edited, passed as invoke's first argument, are kept here for
        // invokeSuspend to use.
        writer.L$0 = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WidgetDataWriter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        prefs.MutablePrefs updated = (prefs.MutablePrefs) this.L$0;
        support.Helpers.throwOnFailure(obj);
        // Wall-clock time in milliseconds since the epoch, stored as a Long.
        updated.set(ModelKt.getKNow(), Long.valueOf(System.currentTimeMillis()));
        updated.set(ModelKt.getKImageUUID(), this.$imageUUID);
        // Stored as its toString text. WidgetStateContent compares such text with
        // WidgetState.LOG_IN.toString().
        updated.set(ModelKt.getKWidgetState(), this.$widgetState.toString());
        prefs.PrefKey kSubtitleText = ModelKt.getKSubtitleText();
        String subtitleText = this.$subtitleText;
        if (subtitleText == null) {
            subtitleText = "";
        }
        updated.set(kSubtitleText, subtitleText);
        prefs.PrefKey kDeeplinkURL = ModelKt.getKDeeplinkURL();
        String deeplinkURL = this.$deeplinkURL;
        updated.set(kDeeplinkURL, deeplinkURL != null ? deeplinkURL : "");
        return Unit.INSTANCE;
    }
}
