/*
 * Creates a popup positioner for a view and reports magnifier support.
 */
package app.core;

import android.view.View;

import unit.ScreenDensity;

public interface MagnifierFactory {
    PopupPositioner create(View view, ScreenDensity density);

    boolean isSupported();
}
