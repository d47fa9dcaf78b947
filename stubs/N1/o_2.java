// Stand-in for AndroidX's OnApplyWindowInsetsListener
package N1;

import android.view.View;

public interface o_2 {
    C0_2 a(View view, C0_2 insets);
}
