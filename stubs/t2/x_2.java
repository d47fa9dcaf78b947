// Stand-in for the activity base class under Flutter's activity: passes activity results on to plugins
package t2;

import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

public class x_2 extends Activity {
    public interface ResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public final List<ResultListener> resultListeners = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ResultListener listener : new ArrayList<>(resultListeners)) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
