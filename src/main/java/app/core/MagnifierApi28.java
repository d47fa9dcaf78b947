/*
 * Adapts a platform Magnifier to PopupPositioner, packing or unpacking two 32-bit values in one
 * long.
 */
package app.core;

import android.widget.Magnifier;

public class MagnifierApi28 implements PopupPositioner {
    public final Magnifier magnifier;

    public MagnifierApi28(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    public final long getSize() {
        int width = this.magnifier.getWidth();
        // Width goes in the high 32 bits and height in the low 32 bits. The mask keeps a negative
        // height from sign-filling the width bits, so 100 by 48 packs as (100L << 32) | 48.
        return (this.magnifier.getHeight() & 4294967295L) | ((long) width << 32);
    }

    @Override
    public void show(long position, long anchor) {
        // x is the float in the high 32 bits of position and y the float in the low 32 bits.
        // anchor is ignored.
        this.magnifier.show(Float.intBitsToFloat((int) (position >> 32)), Float.intBitsToFloat((int) (position & 4294967295L)));
    }

    public final void update() {
        this.magnifier.update();
    }
}
