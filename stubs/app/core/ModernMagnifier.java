// Stand-in for Compose's PlatformMagnifierFactoryApi29Impl.PlatformMagnifierImpl
package app.core;

import android.widget.Magnifier;

public final class ModernMagnifier extends MagnifierApi28 {
    public ModernMagnifier(Magnifier magnifier) {
        super(magnifier);
    }
}
