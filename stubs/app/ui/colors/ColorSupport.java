// Stand-in for AndroidX core's ResourcesCompat.FontCallback
package app.ui.colors;

import android.graphics.Typeface;

public abstract class ColorSupport {
    public abstract void onFontRetrieved(Typeface typeface);
}
