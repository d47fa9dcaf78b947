package app.core;

import checks.Preconditions;
import graphics.LongParser;

public abstract class PaddingDefaults {
    public static final int ZERO_PADDING;

    static {
        ZERO_PADDING = 0;
        // The return value is discarded. Only the call itself runs during class initialisation.
        LongParser.parse(4284900966L);
        float padding = 0;
        // every side of the zero padding has to be non-negative
        if (!(padding >= 0.0F && padding >= 0.0F && padding >= 0.0F && padding >= 0.0F)) {
            Preconditions.illegalArgument("Padding must be non-negative");
        }
    }
}
