/*
 * A no-argument function whose behaviour is chosen by the kind given at construction. Kind 17
 * treats the target as a PolymorphicHolder whose first item is a Context and returns that
 * context's private preferences. Any other kind throws.
 */
package app.core;

import android.content.Context;
import app.holder.PolymorphicHolder;
import kotlin.jvm.functions.Function0;

/**
 * Lambdas without arguments, picked by kind.
 */
public final class F0_2 implements Function0<Object> {
    private final int kind;
    private final Object target;

    public F0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 17:
                // The background worker's settings file.
                return ((Context) ((PolymorphicHolder) target).getFirst()).getSharedPreferences(S1.k.PREFS_NAME, Context.MODE_PRIVATE);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
