/*
 * Picks a magnifier wrapper by kind. LEGACY (kind 0) builds MagnifierApi28 and reports itself
 * unsupported. Every other kind builds ModernMagnifier and reports supported.
 */
package app.core;

import android.view.View;
import android.widget.Magnifier;

import unit.ScreenDensity;

public final class MagnifierFactoryImpl implements MagnifierFactory {
    public final int kind;
    public static final MagnifierFactoryImpl LEGACY = new MagnifierFactoryImpl(0);
    public static final MagnifierFactoryImpl MODERN = new MagnifierFactoryImpl(1);

    public MagnifierFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    /**
     * density is not used. Both branches build a platform Magnifier on the view, even LEGACY,
     * whose isSupported is false.
     */
    @Override
    public PopupPositioner create(View view, ScreenDensity density) {
        switch (this.kind) {
            case 0:
                return new MagnifierApi28(new Magnifier(view));
            default:
                return new ModernMagnifier(new Magnifier(view));
        }
    }
}
