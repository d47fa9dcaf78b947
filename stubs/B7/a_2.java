// Stand-in for Flutter's activity plugin binding implementation, which holds the attached activity
package B7;

import android.app.Activity;

public class a_2 implements m8.b_2 {
    public final Activity y;

    public a_2(Activity activity) {
        this.y = activity;
    }
}
