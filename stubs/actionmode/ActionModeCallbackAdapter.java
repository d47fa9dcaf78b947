// Stand-in for Compose's FloatingTextActionModeCallback
package actionmode;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class ActionModeCallbackAdapter extends ActionMode.Callback2 {
    public final ActionModeSpec spec;

    public ActionModeCallbackAdapter(ActionModeSpec spec) {
        this.spec = spec;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Always false, so Android aborts the action mode, unlike Compose's callback, which builds
        // its menu.
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
