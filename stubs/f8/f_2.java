// Stand-in for Flutter's ActivityAware
package f8;

import android.app.Activity;

public interface f_2 {
    void onAttachedToActivity(Activity activity);

    void onDetachedFromActivity();
}
