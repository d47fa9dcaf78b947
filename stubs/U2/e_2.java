// Stand-in for Media3's ColorParser.parseCssColor, handing on to the platform's color parser
package U2;

import android.graphics.Color;

public final class e_2 {
    public static int a(String color, boolean alphaLast) {
        return Color.parseColor(color.trim());
    }
}
