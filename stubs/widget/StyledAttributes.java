// Stand-in for AppCompat's TintTypedArray
package widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * getColorStateList reads the TypedArray directly, skipping AppCompat's resource lookup.
 */
public final class StyledAttributes {
    public final TypedArray typedArray;

    public StyledAttributes(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public ColorStateList getColorStateList(int index) {
        return typedArray.getColorStateList(index);
    }
}
