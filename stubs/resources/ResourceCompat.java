// Stand-in for AppCompatResources.getColorStateList
package resources;

import android.content.Context;
import android.content.res.ColorStateList;

public final class ResourceCompat {
    public static ColorStateList getColorStateList(Context context, int resId) {
        // Context.getColorStateList needs API 23, which AppCompatResources.getColorStateList does
        // not require.
        return context.getColorStateList(resId);
    }
}
