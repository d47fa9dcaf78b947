// Stand-in for AppCompat's ContextThemeWrapper (b: theme, d: override configuration, e: resources)
package n;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class d_2 extends ContextWrapper {
    public Resources.Theme b;
    public Configuration d;
    public Resources e;

    public d_2(Context base) {
        super(base);
    }

    @Override
    public Resources getResources() {
        if (e == null) {
            e = d == null ? super.getResources() : createConfigurationContext(d).getResources();
        }
        return e;
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public Resources.Theme getTheme() {
        // With no theme set, this stub returns the base context's theme, whereas AppCompat
        // creates, caches and styles a theme of its own.
        return b != null ? b : super.getTheme();
    }
}
