// Stand-in for Compose's AndroidTextToolbar (view and its current action mode)
package actionmode;

public class ActionModeHost {
    public android.view.View view;
    public Object currentMode;
}
