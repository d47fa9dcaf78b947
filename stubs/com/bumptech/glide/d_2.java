// Stand-in for merged library helpers
package com.bumptech.glide;

import java.util.Locale;

public final class d_2 {

    // AppCompatResources.getDrawable: the drawable under the context's resources and theme
    public static android.graphics.drawable.Drawable w(android.content.Context context, int resId) {
        return context.getDrawable(resId);
    }

    // ASCII lower case.
    public static String N(String value) {
        return value.toLowerCase(Locale.ROOT);
    }

    // ASCII upper case.
    public static String O(String value) {
        return value.toUpperCase(Locale.ROOT);
    }

    // launchFuture: the launch block cannot run a worker here, so the future stays pending
    public static futures.FutureHolder E(Object context, workprocessing.WorkLaunchBlock block) {
        return new futures.FutureHolder();
    }
}
