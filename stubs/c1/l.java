// Stand-in for Compose's AndroidFontResolverInterceptorApi31
package c1;

import android.content.Context;

public final class l {
    public static final l a = new l();

    // The configuration's font weight adjustment (API 31+).
    public int a(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
