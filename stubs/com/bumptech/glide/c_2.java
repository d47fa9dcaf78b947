// Stand-in for merged library helpers (not Glide)
package com.bumptech.glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Map;

public final class c_2 {

    // Glance's Text composable
    public static void d(String text, ui.NodeModifier modifier, text.TextStyle style, int maxLines, composition.Composer composer, int changed, int defaults) {
        composer.nodes.add(text);
    }

    // WorkManager's Data.toByteArrayInternal: entry count, then each key and value
    public static byte[] d0(J4.j_2 data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(data.a.size());
            for (Map.Entry<String, Object> entry : data.a.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeObject(entry.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // Compose's awaitEachGesture; no pointer-event source repeats it here, so the block runs once
    @SuppressWarnings("unchecked")
    public static Object p(pointer.PointerScope scope, Object block, Object continuation) {
        return ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(scope, continuation);
    }

    // Compose's awaitDown; Java cannot suspend, so it takes the event the handle last received
    public static pointer.PointerEvent h(app.input.StateHandle handle) {
        return handle.getCurrentEvent();
    }

    // Compose's mouseSelection(observer, clicksCounter, down); no mouse drag is tracked here
    public static void l(app.input.StateHandle handle, app.data.DataSource observer, app.ui.colors.ColorCache clicks, pointer.PointerEvent down) {
    }

    // Compose's touchSelectionFirstPress(observer, down); no touch drag is tracked here
    public static void m(app.input.StateHandle handle, app.state.LocalStore observer, pointer.PointerEvent down) {
    }

    // Compose's PointerEvent.isPrecisePointer: every change comes from a mouse
    public static boolean R(pointer.PointerEvent event) {
        for (pointer.PointerChange change : event.items) {
            if (change.type != 2) {
                return false;
            }
        }
        return true;
    }

    // Kotlin's coerceIn(Float)
    public static float u(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    // Kotlin's coerceIn(Int)
    public static int v(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
