package widget.render;

import app.alextran.immich.widget.model.WidgetType;

// Maps WidgetType ordinals to the case numbers used by switch statements
public abstract class WidgetTypeMappings {
    /**
     * Indexed by ordinal. RANDOM maps to 1 and MEMORIES to 2; every other ordinal stays 0.
     */
    public static final int[] $SwitchMap$app$alextran$immich$widget$model$WidgetType;

    static {
        // Sized from the loaded enum, so every ordinal stays within bounds.
        int[] ordinals = new int[WidgetType.values().length];
        try {
            ordinals[WidgetType.RANDOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present in the loaded enum
        }
        try {
            ordinals[WidgetType.MEMORIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present in the loaded enum
        }
        $SwitchMap$app$alextran$immich$widget$model$WidgetType = ordinals;
    }
}
